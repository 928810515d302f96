/*
 * Package-private Runnable whose run ends the app on whichever thread executes it.
 */
package com.zenbevio.lifecycle;

final class ExitTask implements Runnable {
    @Override
    public void run() {
        // Ends the whole process, not just this thread, with exit status zero.
        System.exit(0);
    }
}
