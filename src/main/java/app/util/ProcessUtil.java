/*
 * Identifies the current process by reading its command line from /proc and compares that name
 * with the package name to tell the main process from the others.
 */
package app.util;

import android.os.Process;

import app.ctx.AppGlobals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ProcessUtil {

    public static String readProcessName() {
        try {
            //获取当前进程编号id
            int pid = Process.myPid();
            //路径
            File file = new File("/proc/" + pid + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // The first line of cmdline is NUL-separated, and String.trim strips the trailing NUL
            // characters because they are at or below U+0020. A null line throws, is caught, and
            // the method returns "".
            String appProcessName = reader.readLine().trim();
            reader.close();
            return appProcessName;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isMainProcess() {
        try {

            //获取进程名称
            String processName = readProcessName();
            //与包名相匹配,说明用的主进程
            //否者就是其他进程
            return processName.equalsIgnoreCase(AppGlobals.getContext().getPackageName());
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }
}
