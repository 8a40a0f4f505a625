/*
 * Runs one command through su on its own thread, waits for it, and then logs the error output,
 * standard output and exit code.
 */
package screen.recorder.videoeditor;

import android.util.Log;

final class CommandThread extends Thread {
    final String command;

    CommandThread(String command) {
        this.command = command;
    }

    @Override
    public void run() {
        CommandResult res = ShellUtils.runCommand(command, true);
        Log.d("DEBUG", "res:" + res.errorMsg + "|" + res.successMsg + "|" + res.result);
    }
}
