/*
 * Static access to AlarmClock rows in a FinalDb SQLite file; list queries are limited to
 * AlarmData's username, which save also stamps on new rows. Each call gets a handle from
 * getFinalDb, which first copies a bundled database out of assets when the files-directory copy is
 * missing.
 */
package com.quaviza.uhf.uhfAndroid.alarm.dao;

import android.content.Context;

import com.quaviza.uhf.uhfAndroid.alarm.config.AlarmData;
import com.quaviza.uhf.uhfAndroid.alarm.config.IAlarmData;
import com.quaviza.uhf.uhfAndroid.alarm.model.AlarmClock;
import com.quaviza.uhf.uhfAndroid.utils.AssetsUtils;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class AlarmClockDao{
    /**
     * List-type ids: DONE selects past-time alarms and UNDO upcoming ones in the fragment, and
     * DONE also makes the edit screen read-only.
     */
    public static final int LSPID_ALARM_CLOCK_DONE = 1;
    public static final int LSPID_ALARM_CLOCK_UNDO = 2;
    /**
     * Keys shared by the edit form items and by the bundles passed between the fragment and the
     * edit screen.
     */
    public static final String LSPKEY_ALARM_CLOCK_TITLE = "LSPKEY_ALARM_CLOCK_TITLE";
    public static final String LSPKEY_ALARM_CLOCK_TIME = "LSPKEY_ALARM_CLOCK_TIME";
    public static final String LSPKEY_ALARM_CLOCK_STATUS = "LSPKEY_ALARM_CLOCK_STATUS";
    public static final String LSPKEY_ALARM_CLOCK_CONTENT = "LSPKEY_ALARM_CLOCK_CONTENT";
    public static final String LSPKEY_ALARM_CLOCK_ID = "LSPKEY_ALARM_CLOCK_ID";
    public static final String LSPKEY_ALARM_CLOCK_LISTID = "LSPKEY_ALARM_CLOCK_LISTID";
    private static final String TAG = "AlarmClockDao";
    private static final IAlarmData alarmData = new AlarmData();

    public static FinalDb getFinalDb(Context context){
        AssetsUtils.copyAssetsToFilesystemIfNotExist(
                context,
                "alarm_clock.db",
                context.getFilesDir().getPath() + "/" + "alarm_clock.db");
        FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setContext(context);
        config.setDbName("alarm_clock.db");

        return FinalDb.create(config);
    }

    // doubles single quotes so the value stays inside the SQL string literal
    private static String escapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }

    public static List<AlarmClock> getAllByStatus(Context context, int status){
        FinalDb finalDb = getFinalDb(context);
        // A null username stays null here, and string concatenation then writes the text null
        // between the quotes.
        String un = escapeSql(alarmData.getUsername());
        return finalDb.findAllByWhere(AlarmClock.class, "status="+status+" and "+"username = '"+un+"'");
    }

    public static List<AlarmClock> getDoneList(Context context){
        // cur is the current epoch time in whole seconds, e.g. 12,345,678 ms gives 12345; rows
        // whose time is below it count as past.
        long cur = (new Date()).getTime()/1000;
        FinalDb finalDb = getFinalDb(context);
        String un = escapeSql(alarmData.getUsername());
        return finalDb.findAllByWhere(AlarmClock.class, "time <"+cur+" and "+"username = '"+un+"'");
    }

    public static List<AlarmClock> getUnDoList(Context context){
        long cur = (new Date()).getTime()/1000;
        FinalDb finalDb = getFinalDb(context);
        String un = escapeSql(alarmData.getUsername());
        // Uses >= so a row whose time equals cur lands in this list and never in getDoneList.
        return finalDb.findAllByWhere(AlarmClock.class, "time >="+cur+" and "+"username = '"+un+"'");
    }

    public static List<AlarmClock> getList(Context context){
        FinalDb finalDb = getFinalDb(context);
        String un = escapeSql(alarmData.getUsername());
        return finalDb.findAllByWhere(AlarmClock.class, "username = '"+un+"'");
    }

    public static AlarmClock getOne(Context context, int id){
        FinalDb finalDb = getFinalDb(context);
        // Looks up by id alone, with no username filter, and returns the first match or null.
        List<AlarmClock> ret = finalDb.findAllByWhere(AlarmClock.class, "id="+id);
        if(ret == null || ret.size() == 0) return null;
        return ret.get(0);
    }

    public static void save(Context context, AlarmClock obj){
        obj.setUsername(alarmData.getUsername());
        // AlarmClockEdit reads getId() right after save and uses it as the alarm request code, so
        // saveBindId must write the new row id back into obj.
        getFinalDb(context).saveBindId(obj);
    }

    public static void update(Context context, AlarmClock obj){
        getFinalDb(context).update(obj);
    }
    public static void delete(Context context, Object id){
        getFinalDb(context).deleteById(AlarmClock.class, id);
    }

}
