/*
 * Wraps android.util.Log with a master on/off switch and two bit masks: one picks which levels
 * reach Logcat, the other which levels are also appended to a daily file on external storage. Each
 * level method drops null or blank messages, prefixes the caller's file name and line number from
 * a fresh stack trace, then tests its level bit against each mask. SaveLog2File finds or creates
 * the log folder once, caches its path in m_strLogFolderPath, and appends a timestamped entry to a
 * file named after the current day.
 */
package com.weldetix.utlis;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*****************************************************************************
 * Log functions. including log with a defined log-level, which can be switch
 * *************************************************************************/

public class LogUtil {

    /**
     * Master switch: when false, every method returns before doing anything, including the
     * two-argument e.
     */
    static boolean flag = true;

    /**
     * Distinct single bits, so they can be combined with | into the masks below and tested with &.
     */
    public final static char SHOW_VERBOSE_LOG = 0x01;
    public final static char SHOW_DEBUG_LOG = 0x02;
    public final static char SHOW_INFO_LOG = 0x04;
    public final static char SHOW_WARN_LOG =0x08;
    public final static char SHOW_ERROR_LOG =0x10;

    private static final String TAG = "LogUtil";

    /**
     * All five level bits are set, so every level goes to Logcat until this is changed.
     */
    public static char m_cLogCatShowLogType = SHOW_VERBOSE_LOG | SHOW_DEBUG_LOG | SHOW_INFO_LOG | SHOW_WARN_LOG  |SHOW_ERROR_LOG;   // Verbose by default.
    /**
     * No bits are set, so nothing is written to file unless a caller sets bits, for example
     * SHOW_ERROR_LOG | SHOW_WARN_LOG.
     */
    public static char m_cFileSaveLogType = 0x00;   // NOT Save by default.

    /**
     * Empty means not yet chosen; the first file write fills it with the default folder, and a
     * caller may set it beforehand to use another one.
     */
    public static String m_strLogFolderPath = "";

    private static void SaveLog2File(String strContent)
    {
        String strSDCardState =null;
        BufferedWriter objBufferedWriter = null;
        FileWriter objExterFileWriter = null;
        File objExterLogFile = null;
        File objLogFolder = null;
        String strLogFileName = null;
        SimpleDateFormat objSimpleDateFormat = null;

        strSDCardState = Environment.getExternalStorageState();
        // Writing needs storage that is mounted read-write; otherwise the message is only noted in
        // Logcat and dropped.
        if(true != Environment.MEDIA_MOUNTED.equals(strSDCardState))
        {
            Log.d(TAG, "Not mount SD card!");
        }
        else
        {
            if(true == Environment.MEDIA_MOUNTED_READ_ONLY.equals(strSDCardState))
            {
                Log.d(TAG, "Not allow write SD card!");
            }
            else
            {
                if(true == m_strLogFolderPath.trim().equals(""))
                {
                    //
                    // Check if the folder is existing or not. If NOT exiting, create it.
                    //
                    String strLogFolderPath = Environment.getExternalStorageDirectory() + "/custom_android_log";
                    objLogFolder = new File(strLogFolderPath);
                    // mkdirs reports failure only through its return value, which is ignored here,
                    // so existence is checked again before the path is cached.
                    if(true != objLogFolder.exists())
                    {

                        objLogFolder.mkdirs();
                    }
                    if(true != objLogFolder.exists())
                    {
                        Log.d(TAG, "Create log folder failed!");
                        return;
                    }
                    m_strLogFolderPath = strLogFolderPath;
                }

                objSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // One file per calendar day, named in yyyy-MM-dd.log form, so entries from the
                // same day accumulate in one file.
                strLogFileName = objSimpleDateFormat.format(new Date()) + ".log";
                objExterLogFile = new File(m_strLogFolderPath, strLogFileName);
                if(true != objExterLogFile.exists())
                {
                    try
                    {
                        objExterLogFile.createNewFile();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if(true == objExterLogFile.exists())
                {
                    try {
                        // true opens the file in append mode, keeping earlier entries of the day.
                        objExterFileWriter = new FileWriter(objExterLogFile, true);
                    }
                    catch (IOException e) {
                        Log.d(TAG, "New FileWriter Instance failed");
                        e.printStackTrace();
                        return;
                    }

                    objBufferedWriter = new BufferedWriter(objExterFileWriter);

                    // Each entry gets the tag and a second-resolution timestamp, and ends with a
                    // blank line separating it from the next.
                    strContent = TAG + " " + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date()) + " " + strContent + "\n\n";
                    try {
                        objBufferedWriter.write(strContent);
                        objBufferedWriter.flush();
                    }
                    catch (IOException e) {
                        Log.d(TAG, "objBufferedWriter.write or objBufferedWriter.flush failed");
                        e.printStackTrace();
                    }
                }
                else
                {
                    Log.d(TAG, "Create log file failed!");
                    return;
                }
            }
        }

        // The early returns above all happen before any writer is opened, so only this path needs
        // to close them.
        if(null != objBufferedWriter)
        {
            try {
                objBufferedWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(null != objExterFileWriter)
        {
            try {
                objExterFileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void v(String strMsg)
    {
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;

        // Frame 0 of a Throwable made here is v itself, so frame 1 is the caller whose file and
        // line are reported; v uses a different prefix layout from the other levels.
        strMsg = "FileName: " + new Throwable().getStackTrace()[1].getFileName() + "    Line: " + new Throwable().getStackTrace()[1].getLineNumber() + " \n" + strMsg;

        // Logcat and file output are decided separately, so a message can go to either, both or
        // neither.
        if((m_cLogCatShowLogType & SHOW_VERBOSE_LOG) != 0)
            Log.v(TAG, strMsg);

        if((m_cFileSaveLogType & SHOW_VERBOSE_LOG) != 0)
            SaveLog2File(strMsg);
    }

    public static void d(String strMsg)
    {
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;

        strMsg = "[文件名：" + new Throwable().getStackTrace()[1].getFileName() + "   Line：" + new Throwable().getStackTrace()[1].getLineNumber() + "] " + strMsg;
        if((m_cLogCatShowLogType & SHOW_DEBUG_LOG) != 0)
            Log.d(TAG, strMsg);

        if((m_cFileSaveLogType & SHOW_DEBUG_LOG) != 0)
            SaveLog2File(strMsg);
    }

    public static void i(String strMsg)
    {
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;

        strMsg = "[文件名：" + new Throwable().getStackTrace()[1].getFileName() + "   Line：" + new Throwable().getStackTrace()[1].getLineNumber() + "] " + strMsg;
        if((m_cLogCatShowLogType & SHOW_INFO_LOG) != 0)
            Log.i(TAG, strMsg);

        if((m_cFileSaveLogType & SHOW_INFO_LOG) != 0)
            SaveLog2File(strMsg);
    }

    public static void w(String strMsg)
    {
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;

        strMsg = "[文件名：" + new Throwable().getStackTrace()[1].getFileName() + "   Line：" + new Throwable().getStackTrace()[1].getLineNumber() + "] " + strMsg;

        if((m_cLogCatShowLogType & SHOW_WARN_LOG) != 0)
            Log.w(TAG, strMsg);

        if((m_cFileSaveLogType & SHOW_WARN_LOG) != 0)
            SaveLog2File(strMsg);
    }

    public static void e(String strMsg)
    {
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;

        strMsg = "[文件名：" + new Throwable().getStackTrace()[1].getFileName() + "   Line：" + new Throwable().getStackTrace()[1].getLineNumber() + "] " + strMsg;

        if((m_cLogCatShowLogType & SHOW_ERROR_LOG) != 0)
            Log.e(TAG, strMsg);
        if((m_cFileSaveLogType & SHOW_ERROR_LOG) != 0)
            SaveLog2File(strMsg);
    }

    public static void json(String strMsg){
        if (!flag) {
            return;
        }
        if(null == strMsg || true == strMsg.trim().equals(""))
            return;
        try {
            // Only text starting with { or [ is parsed; toString(3) re-indents it by three spaces
            // per level, and text that fails to parse is logged unchanged.
            if (strMsg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(strMsg);
                strMsg = jsonObject.toString(3);
            } else if (strMsg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(strMsg);
                strMsg = jsonArray.toString(3);
            }
        } catch (JSONException e) {
            // not valid JSON: log the raw text
        }

        strMsg = "[文件名：" + new Throwable().getStackTrace()[1].getFileName() + "   Line：" + new Throwable().getStackTrace()[1].getLineNumber() + "] " + "\n" + strMsg;

        // JSON output is gated by the INFO bits, so turning off SHOW_INFO_LOG also hides it.
        if((m_cLogCatShowLogType & SHOW_INFO_LOG) != 0)
            Log.i(TAG, strMsg);
        if((m_cFileSaveLogType & SHOW_INFO_LOG) != 0)
            SaveLog2File(strMsg);

    }
    /**
     * Unlike the one-argument e, this uses the caller's tag, skips the blank check and both masks,
     * and never writes to file.
     */
    public static void e(String tag, String string) {
        if (!flag){
            return;
        }
        Log.e(tag, string);
    }
}
