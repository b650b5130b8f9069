/*
 * Builds scheduler constants in static initializers, which Java runs once, in source order, when
 * the class first loads. Four calls pass a SchedulerTask to the same factory; two results become
 * the computation and IO schedulers.
 */
package app.rx;

import app.functions.SchedulerTask;

import io.reactivex.internal.schedulers.v_2;

import app.reactive.Scheduler;

public abstract class SchedulerSuppliers {

    static {
        com.bumptech.glide.f_2.d(new SchedulerTask(4));
    }

    public static final Scheduler computationScheduler;

    static {
        computationScheduler = com.bumptech.glide.f_2.d(new SchedulerTask(1));
    }
    public static final Scheduler ioScheduler;

    static {
        ioScheduler = com.bumptech.glide.f_2.d(new SchedulerTask(2));
    }
    public static final v_2 mainThreadScheduler;

    static {
        mainThreadScheduler = v_2.c;
    }

    static {
        com.bumptech.glide.f_2.d(new SchedulerTask(3));
    }
}
