/*
 * No-argument function that, for any kind except 1, builds the location of a preferences file
 * under the application's files directory. For kind 1 it null-checks context as LayoutNodes and
 * then throws NullPointerException.
 */
package app.preferences;

import android.content.Context;

import app.support.t0_2;

import app.functions.a_2;

import sa.i_2;

import java.io.File;

public final class PreferencesFileProvider extends i_2 implements a_2 {

    /**
     * An Android Context for the default kind and a LayoutNodes for kind 1.
     */
    public final Object context;

    public final Object nameHolder;

    public final int kind;

    public PreferencesFileProvider(int kind, Object context, Object nameHolder) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.nameHolder = nameHolder;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 1:
                switch(this.kind) {
                    case 1:
                        ((LayoutNodes)this.context).getClass();
                        throw null;
                    default:
                        Scheduler scheduler = (Scheduler)this.context;
                        scheduler.setLevel(4);
                        ((ChildNode)scheduler).getClass();
                        LayoutNodes.checkAttached(null);
                        throw null;
                }
            default:
                Context appContext = (Context)this.context;
                t0_2.l(appContext, "applicationContext");
                // The name is field a of a b2.b_2 holder; t0_2.P combines it with .preferences_pb,
                // and that result with datastore/, giving a child of getFilesDir() on the
                // application context.
                String name = ((b2.b_2)this.nameHolder).a;
                t0_2.m(name, "name");
                String fileName = t0_2.P(".preferences_pb", name);
                t0_2.m(fileName, "fileName");
                return new File(appContext.getApplicationContext().getFilesDir(), t0_2.P(fileName, "datastore/"));
        }
    }
}
