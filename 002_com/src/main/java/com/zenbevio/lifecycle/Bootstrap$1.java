package com.zenbevio.lifecycle;

final class Bootstrap$1 implements Runnable {
    Bootstrap$1() {
    }

    @Override
    public void run() {
        // Ends the whole process, not just this thread, with exit status zero.
        System.exit(0);
    }
}
