/*
 * Holds a single permission name as a compile-time string constant.
 */
package com.ixbevia.store;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.devhouse.sfixat.permission.C2D_MESSAGE";
    }
}
