/*
 * Gates start-up on two checks run by initZaltano: the package name, DES-encrypted with itself as
 * key and Base64-encoded, must equal a fixed token, and the fixed-date comparison must come out
 * true. Either failure throws RuntimeException. The static methods share the application context
 * only through a weak reference, which initZaltano sets before isPkg reads it.
 */
package com.zaltano.textutils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Zaltano
{

    private static final String EXPECTED_TOKEN = "IlSmRS34+pQ6JSdrk1xyNZZQ/rSdZZBB";
    private static final int DAY = 2, MONTH = 10, YEAR = 2017;
    private static WeakReference<Context> contextWeakReference;

    public static void initZaltano(Activity context) {
        contextWeakReference = new WeakReference<Context>(context.getApplicationContext());
        isPkg();
        // Throws when the current moment is not after the fixed date, or when parsing fails, since
        // both leave baseByteUtil false.
        if (!baseByteUtil())
            throw new RuntimeException();
    }

    // true once the current date is past DAY-MONTH-YEAR
    private static boolean baseByteUtil() {
        // Stays false if parsing throws, because the catch below swallows the exception.
        boolean expired = false;
        try {
            String day, month, year;
            day = String.valueOf(DAY);
            month = String.valueOf(MONTH);
            year = String.valueOf(YEAR);
            Date today = new Date();
            String yawmLbourhaneStr = day+"-"+month+"-"+year;
            // The built string is "2-10-2017", and the dd field still parses the single-digit day.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date yawmLbourhane = sdf.parse(yawmLbourhaneStr);
            expired = today.after(yawmLbourhane);
        } catch (Exception e) { }
        return expired;
    }

    // the package name, encrypted with itself as key, must match the expected token
    private static void isPkg() {
        String tmp = null;
        try {
            tmp = encdes(contextWeakReference.get().getPackageName(), contextWeakReference.get().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!tmp.equals(EXPECTED_TOKEN))
            throw new RuntimeException();

    }

    private static String encdes(String text, String seretkey) throws Exception {

        // DESKeySpec reads only the first 8 key bytes and throws if fewer are given, so shorter
        // package names cannot be keyed.
        DESKeySpec keySpec = new DESKeySpec(seretkey.getBytes("UTF8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(keySpec);

        byte[] textBytes = text.getBytes("UTF8");

        // Bare "DES" takes the provider's default mode and padding, which the token comparison
        // depends on.
        Cipher cipher = Cipher.getInstance("DES");

        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encBytes = Base64.encode(cipher.doFinal(textBytes), Base64.NO_WRAP);

        return new String(encBytes, "UTF-8");

    }
}
