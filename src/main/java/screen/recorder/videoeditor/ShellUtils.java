/*
 * Runs shell commands by starting one su or sh process, writing each command to its standard input
 * followed by exit, and gathering the output and exit status into a CommandResult. runCommand
 * wraps a single command and always collects output. The status stays -1 for empty input or when
 * an exception stops the run. The finally block closes the streams and destroys the process.
 */
package screen.recorder.videoeditor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {

    public static CommandResult runCommand(String command, boolean isRoot) {
        return ShellUtils.runCommands(new String[]{command}, isRoot, true);
    }

    /**
     * Runs the commands in one "su" or "sh" process and waits for it to exit.
     * The output and error streams are only collected when waitFor is set.
     */
    public static CommandResult runCommands(String[] commands, boolean isRoot, boolean waitFor) {

        Log.v("Record", "execCommand isRoot " + isRoot);

        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;
        DataOutputStream os = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());

            for (String command : commands) {
                // Null entries are skipped. If all are null, the shell still gets exit, and its
                // exit status is returned.
                if (command == null) {
                    continue;
                }
                // Each command is sent as its default-charset bytes followed by a newline, so the
                // shell reads it as one line.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }

            // The trailing exit ends the shell after the last command, so the readers reach end of
            // stream and waitFor returns.
            os.writeBytes("exit\n");
            os.flush();

            // With waitFor false, both messages stay null in the result, but the exit status is
            // still awaited below.
            if (waitFor) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();

                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));


                String s;
                // Lines are appended without separators, so output "a" then "b" comes back as
                // "ab".
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg
                .toString(), errorMsg == null ? null : errorMsg.toString());
    }
}
