/*
 * Activity that hands itself to Zaltano.initZaltano as soon as it is created.
 */
package com.ixbevia.store;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.textutils.Zaltano;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the framework's own setup is done before this call.
        Zaltano.initZaltano(this);
    }
}
