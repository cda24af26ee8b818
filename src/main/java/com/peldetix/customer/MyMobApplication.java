/*
 * An Application subclass that calls MultiDex.install right after the base context is attached, so
 * classes in secondary dex files can load.
 */
package com.peldetix.customer;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.mob.MobApplication;

public class MyMobApplication extends MobApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
