/*
 * Keeps dictionary tables in a local SQLite file, fix_code.db, and queries them through afinal's
 * FinalDb, mostly by building WHERE strings. checkUpdate decides whether to ask the server for
 * changes. processUpdateResponse then saves the returned rows on a background task: each non-empty
 * list replaces its table inside one transaction, with progress reported to the listener. After a
 * successful save it clears InputParamListDbNew's cache and records the app version and update
 * time. It also stores a request built from the response's counts and max dates for the next
 * check. resetDb empties the tables and that stored state.
 */
package com.norvoro.dao;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.http.DbActionImpl;
import com.norvoro.http.I.DbAction;
import com.norvoro.model.data.BusinessLinkageParaVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.data.FixCodeVO;
import com.norvoro.model.data.IndustryClassificationVO;
import com.norvoro.model.data.MCDefineVO;
import com.norvoro.model.request.DbUpdateReq;
import com.norvoro.model.response.DbUpdateResp;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.db.sqlite.DbModel;

public class FixCodeDaoNew {
    private static final String MATIRAILCODE_MD5 = "MATIRAILCODE_MD5";
    /**
     * Network action whose dbUpdate call fetches changed dictionary rows; its callback drives
     * processUpdateResponse.
     */
    private static DbAction dbAction = DbActionImpl.getInstance();
    /**
     * Persisted update state read and written here: last update time, update interval, app version
     * of the last update, and the request to send next.
     */
    private static INorvoroData norvoroData = new NorvoroData();
    private static final String MCCFG_MD5 = "MCCFG_MD5";
    /**
     * Millisecond units: one_minute is 60000, fifteenMinutes 900000, one_hour 3600000, one_day
     * 86400000 and one_week 604800000.
     */
    private static final long one_second = 1000l;
    private static final long one_minute = 60l * one_second;
    private static final long fifteenMinutes = 15 * one_minute;
    private static final long one_hour = 60l * one_minute;
    private static final long one_day = 24l * one_hour;
    private static final long one_week = 7l * one_day;
    /**
     * Mode 0 is Context.MODE_PRIVATE; the preferences file is named "MatirailCode".
     */
    private static SharedPreferences sharedPreferences = App.getINSTANCE().getSharedPreferences(
            "MatirailCode", 0);

    /**
     * Every query calls this. Each call builds a new config pointing at fix_code.db in the app's
     * files directory, with debug output on, and asks FinalDb.create for a handle.
     */
    public static FinalDb getFinalDb() {
        String db_path = App.getINSTANCE().getFilesDir().getPath() + "/fix_code.db";

        FinalDb.DaoConfig dbConfig = new FinalDb.DaoConfig();
        dbConfig.setDebug(true);
        dbConfig.setDbName(db_path);
        dbConfig.setContext(App.getINSTANCE());

        return FinalDb.create(dbConfig);
    }

    public static List<FixCodeVO> getFixCodeByCodeType(Integer... codeType) {
        StringBuilder stringBuilder = new StringBuilder();
        // "1 = 1" gives the appended " and" clause a left side. Example: codes 3 and 5 give "1 = 1
        // and codeType in (3,5)", sorted by code ascending.
        stringBuilder.append("1 = 1 ");
        if (codeType != null) {
            stringBuilder.append(" and codeType in (");
            boolean isFirst = true;
            for(Integer e : codeType) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append(",");
                }
                stringBuilder.append(e);
            }
            stringBuilder.append(")");
        }
        return getFinalDb().findAllByWhere(FixCodeVO.class,stringBuilder.toString(), " code asc");
    }

    public static List<FixCodeVO> getFixCodeByCodeType(int[] code, int[] excludeCode, Integer... codeType) {
        // With all three null, every FixCodeVO row comes back unsorted.
        if (codeType == null && code == null && excludeCode == null) {
            return getFinalDb().findAll(FixCodeVO.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each non-empty array adds one clause, joined by "and" only when something precedes it.
        // Example: codeType {1}, code {2,4} and excludeCode {4} give "codeType in (1) and code
        // in(2,4) and code not in(4)".
        if (codeType != null && codeType.length > 0) {
            stringBuilder.append("codeType");
            stringBuilder.append(" in (");
            boolean isFirst = true;
            for(Integer e : codeType) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append(',');
                }
                stringBuilder.append(e);
            }
            stringBuilder.append(")");
        }
        if (code != null && code.length > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" and ");
            }
            stringBuilder.append("code");
            stringBuilder.append(" in(");
            boolean isFirst = true;
            for(int e : code) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append(',');
                }
                stringBuilder.append(e);
            }
            stringBuilder.append(")");
        }
        if (excludeCode != null && excludeCode.length > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" and ");
            }
            stringBuilder.append("code");
            stringBuilder.append(" not in(");
            boolean isFirst = true;
            for(int e : excludeCode) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append(',');
                }
                stringBuilder.append(e);
            }
            stringBuilder.append(")");
        }
        List<FixCodeVO> tmp = getFinalDb().findAllByWhere(
                FixCodeVO.class,
                stringBuilder.toString(), " code asc");
        return tmp;
    }

    /**
     * 根据codeType和指定范围的code取得Fixcode数据列表
     */
    public static List<FixCodeVO> getFixCodeByCodeRange(Integer codeType, Integer code_max, Integer code_min) {
        StringBuilder stringBuilder = new StringBuilder();
        // Both bounds are inclusive and each is optional. Example: codeType 7, max 20 and min 10
        // give "codeType = 7 and code <= 20 and code >= 10".
        stringBuilder.append("codeType = " + codeType);
        if (code_max != null) {
            stringBuilder.append(" and code <= " + code_max);
        }
        if (code_min != null) {
            stringBuilder.append(" and code >= " + code_min);
        }
        List<FixCodeVO> tmp = getFinalDb().findAllByWhere(
                FixCodeVO.class,
                stringBuilder.toString(), "code asc");
        return tmp;
    }

    public static List<CustomerLevelVO> getAllCustomerLevelList(){
        // With both bounds null and allLevel true, the "1 = 1" condition alone returns every
        // level.
        return getCustomerLevelList(null, null);
    }

    public static List<CustomerLevelVO> getCustomerLevelList(Long clMax, Long clMin){
        return getCustomerLevelList(clMax, clMin, true);
    }

    public static List<CustomerLevelVO> getCustomerLevelList(Long clMax, Long clMin, boolean allLevel){
        FinalDb finalDb = getFinalDb();
        StringBuilder condition = new StringBuilder();
        // With allLevel true the condition starts as "1 = 1", so the query always goes through
        // findAllByWhere. With false and no bounds the condition stays empty and findAll is used.
        // Example: max 5, min 2, allLevel false give " clId <=5 and  clId >=2".
        if(allLevel){
            condition.append(" 1 = 1 ");
        }

        if(clMax != null) {
            if (condition.length() > 0) {
                condition.append(" and ");
            }

            condition.append(" clId <=" + clMax);
        }

        if(clMin != null) {
            if (condition.length() > 0) {
                condition.append(" and ");
            }

            condition.append(" clId >=" + clMin);
        }

        return condition.length() > 0 ?
                finalDb.findAllByWhere(
                        CustomerLevelVO.class,
                        condition.toString()) : finalDb.findAll(CustomerLevelVO.class);
    }

    /**
     * 检查更新字典ID数据库
     */
    public static void checkUpdate(final UpdateFixCodeListener updateFixCodeListener, boolean isForce, final boolean cleanDb) {
        // A null listener ends the check before any request is made.
        if (updateFixCodeListener == null) return;
        String currentVersionCode = String.valueOf(PhoneUtils.getVersionCode(App.getINSTANCE()));
        // The server is skipped only when all three hold: not forced, less than the update
        // interval since the last update, and the installed version code equal to the one stored
        // at the last update. Example: with a one-hour interval, a last update 30 minutes ago, the
        // same version and no force, only notArrivedInterval is called.
        if(!isForce &&
                Calendar.getInstance().getTimeInMillis() - norvoroData.getLastDataupdateTime() < norvoroData.getDataUpdateInterval()
                && currentVersionCode.equals(norvoroData.getLastUpdateVersion())){
            updateFixCodeListener.notArrivedInterval();
            return;
        }

        // With cleanDb true the request sent is null rather than the stored incremental request.
        DbUpdateReq request = generateRequest(cleanDb);
        updateFixCodeListener.onCheckUpdateStart();
        // The callback hands the response to processUpdateResponse; a failure passes the error
        // number straight to onUpdateFail.
        dbAction.dbUpdate(request, new CallBack<DbUpdateResp>() {
            @Override
            public void callback(DbUpdateResp result) {
                processUpdateResponse(result, updateFixCodeListener);
            }

            @Override
            public void onFail(Throwable t, String errorNo) {
                updateFixCodeListener.onUpdateFail(errorNo);
            }
        });
    }

    private static DbUpdateReq generateRequest(boolean isForce) {
        // Otherwise returns the request saved by saveNextDbUpdateReq after the last successful
        // update.
        return isForce ? null : norvoroData.getDbUpdateReq();
    }

    /**
     * Neither forced nor clean, so the interval and version checks apply and the stored request is
     * sent.
     */
    public static void checkUpdate(UpdateFixCodeListener updateFixCodeListener) {
        checkUpdate(updateFixCodeListener,false, false);
    }

    private static void processUpdateResponse(final DbUpdateResp result, final UpdateFixCodeListener updateFixCodeListener) {

        final List clList = result.getClList();
        final List crList = result.getCrmList();
        final List fcList = result.getFcList();
        final List mcList = result.getMcList();
        final List resList = result.getResList();
        final List icList = result.getIcList();

        // The total is the number of rows to save, summed over the non-null lists, and it serves
        // as the progress maximum. Example: three level rows, seven code rows and four null lists
        // give 10.
        int totalCount = 0;
        if(clList != null){
            totalCount += clList.size();
        }
        if(crList != null){
            totalCount += crList.size();
        }
        if(fcList != null){
            totalCount += fcList.size();
        }
        if(mcList != null){
            totalCount += mcList.size();
        }
        if(resList != null){
            totalCount += resList.size();
        }
        if(icList != null){
            totalCount += icList.size();
        }

        final int finalTotalCount = totalCount;
        // With nothing to save, the time and version are still stamped, so the interval starts
        // again, but the stored request is left as it was.
        if (finalTotalCount == 0) {
            updateAllUpdateDbStatusLastTime();
            norvoroData.setLastUpdateVersion(String.valueOf(PhoneUtils.getVersionCode(App.getINSTANCE())));
            updateFixCodeListener.noNeedUpdate();
            return;
        }

        updateFixCodeListener.onStartUpdate();
        // doInBackground runs off the main thread, while onProgressUpdate and onPostExecute run on
        // it, so listener calls from those two reach the UI thread. currentProgress counts saved
        // rows across all lists.
        new AsyncTask<Void, Integer, Boolean>() {
            int currentProgress = 0;

            @Override
            protected void onProgressUpdate(Integer... values) {
                // values[0] is the number of rows saved so far and values[1] the total, as
                // published by saveToDb.
                updateFixCodeListener.onUpdating(values[0], values[1]);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Any exception while saving makes the task return false, which reaches the
                // listener as onUpdateFail with a fixed message.
                try {
                    saveToDb(clList, crList, fcList, mcList, resList, icList);
                    updateAllUpdateDbStatusLastTime();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // On success the InputParamListDbNew cache is cleared, the version recorded and
                // the listener told. The next request is saved only after onUpdateFinished
                // returns, so code run inside that callback still sees the previous stored
                // request.
                if (success) {
                    InputParamListDbNew.clearCache();
                    norvoroData.setLastUpdateVersion(String.valueOf(PhoneUtils.getVersionCode(App.getINSTANCE())));
                    updateFixCodeListener.onUpdateFinished();
                    saveNextDbUpdateReq(result);
                    norvoroData.setLastDataupdateTime(Calendar.getInstance().getTimeInMillis());
                } else {
                    updateFixCodeListener.onUpdateFail("更新数据异常");
                }
            }

            // The lists arrive in the order cl, crm, fc, mc, res, ic, and each holds rows of a
            // single table.
            private void saveToDb(List... lists) { // lists 参数不会为空，但元素可以为空
                FinalDb finalDb = getFinalDb();
                SQLiteDatabase database = null;
                // FinalDb 未公开底层 SQLiteDatabase，通过反射取得以便使用事务
                try {
                    Field declaredField = net.tsz.afinal.FinalDb.class.getDeclaredField("db");
                    declaredField.setAccessible(true);
                    database = (SQLiteDatabase) declaredField.get(finalDb);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    if(database != null){
                        database.endTransaction();
                        database = null;
                    }
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    if(database != null){
                        database.endTransaction();
                        database = null;
                    }
                    return;
                }

                // All deletions and inserts share one transaction. endTransaction without
                // setTransactionSuccessful rolls everything back, so a failure midway leaves every
                // table as it was, and the throwable goes on to doInBackground.
                try {
                    database.beginTransaction();
                    for (List list : lists) {
                        // A null or empty list leaves its table untouched rather than clearing it.
                        if(list == null || list.isEmpty()){
                            continue;
                        }
                        // The table is chosen by the runtime class of the first element and
                        // emptied whole, so each non-empty list replaces its table instead of
                        // merging into it.
                        finalDb.deleteAll(list.get(0).getClass());
                        for (Object obj : list) {
                            finalDb.saveBindId(obj);
                            // Pre-increment, so the first row reports 1 and the last reports
                            // finalTotalCount.
                            publishProgress(++currentProgress, finalTotalCount);
                        }
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable thr) {
                    throw thr;
                } finally {
                    if(database != null){
                        database.endTransaction();
                    }
                }
            }
        }.execute();

    }

    /**
     * Copies each of the six tables' count and max date from the response into the request that
     * the next non-clean checkUpdate sends.
     */
    private static void saveNextDbUpdateReq(DbUpdateResp result) {
        DbUpdateReq nextRequest = new DbUpdateReq();
        nextRequest.setClCount(result.getClCount());
        nextRequest.setClMaxDate(result.getClMaxDate());
        nextRequest.setCrmCount(result.getCrmCount());
        nextRequest.setCrmMaxDate(result.getCrmMaxDate());
        nextRequest.setFcCount(result.getFcCount());
        nextRequest.setFcMaxDate(result.getFcMaxDate());
        nextRequest.setMcCount(result.getMcCount());
        nextRequest.setMcMaxDate(result.getMcMaxDate());
        nextRequest.setResCount(result.getResCount());
        nextRequest.setResMaxDate(result.getResMaxDate());
        nextRequest.setIcCount(result.getIcCount());
        nextRequest.setIcMaxDate(result.getIcMaxDate());
        norvoroData.setDbUpdateReq(nextRequest);
    }

    /**
     * Empties every dictionary table and forgets the stored update request and time, so the next
     * update fetches all data anew.
     */
    public static void resetDb() {
        FinalDb finalDb = getFinalDb();
        finalDb.deleteAll(CustomerResourceVO.class);
        finalDb.deleteAll(BusinessLinkageParaVO.class);
        finalDb.deleteAll(FixCodeVO.class);
        finalDb.deleteAll(CustomerLevelVO.class);
        finalDb.deleteAll(MCDefineVO.class);
        finalDb.deleteAll(IndustryClassificationVO.class);
        // An update time of 0 makes the interval check in checkUpdate pass on the next call.
        norvoroData.setDbUpdateReq(null);
        norvoroData.setLastDataupdateTime(0);
        InputParamListDbNew.clearCache();
    }

    /**
     * Used by checkUpdate in this order: onCheckUpdateStart before the request, then onUpdateFail,
     * noNeedUpdate, or onStartUpdate followed by onUpdating per row and onUpdateFinished or
     * onUpdateFail. When the check is skipped, notArrivedInterval replaces them all.
     */
    public interface UpdateFixCodeListener {
        void onCheckUpdateStart();
        void onCheckUpdateEnd();
        void onStartUpdate();
        void onUpdating(int current, int max);
        void onUpdateFail(String message);
        void onUpdateFinished();
        void noNeedUpdate();
        void notArrivedInterval();
    }

    public static List<MCDefineVO> queryMcCfgCodeByKey(String mcCfgTypeKey) {
        // A null key gives an empty list without touching the database.
        if (mcCfgTypeKey == null) {
            return new ArrayList<MCDefineVO>();
        }
        // Removes every "_PKG_CODE" occurrence, so "X_PKG_CODE" and "X" query the same type.
        // sqlEscapeString quotes the value and doubles any single quote inside it.
        String mcCfgType = mcCfgTypeKey.replace("_PKG_CODE", "");
        return getFinalDb().findAllByWhere(MCDefineVO.class, "mcCfgType = " + DatabaseUtils.sqlEscapeString(mcCfgType), "mcCfgCode asc");
    }

    public static InputParamList querySeriesTypeList(){
        FinalDb finalDb = getFinalDb();
        // distinct applies to the code and name pair, so a series code stored with two names
        // yields two items.
        String sql = "select distinct seriesCode as series_code ,seriesName as series_name"
                + "  from mcdefinevo";
        List<DbModel> dbModelList = finalDb.findDbModelListBySQL(sql);
        InputParamList inputParamList = new InputParamList();
        for (DbModel dbModel : dbModelList) {
            String key = StringUtils.valueOf(dbModel.get("series_code"));
            String value = StringUtils.valueOf(dbModel.get("series_name"));
            value = StringUtils.trimToEmpty(value);
            // Rows with an empty series code are skipped; names are trimmed.
            if (StringUtils.isNotEmpty(key)) {
                inputParamList.add(new InputParamListItem(key, value));
            }
        }
        return inputParamList;
    }

    public static List<DbModel> queryJingpinList() {
        FinalDb finalDb = getFinalDb();

        // The join runs only when sqlite_master holds exactly one entry for that table name, so
        // before the table exists the result is an empty list.
        String countSql = "select count(*) from sqlite_master where tbl_name = 'businessLinkageParaVO'";
        DbModel countDbModel = finalDb.findDbModelBySQL(countSql);
        int count = countDbModel.getInt("count(*)");
        boolean tableExists = false;
        if (count == 1) {
            tableExists = true;
        }
        List<DbModel> dbModelList = new ArrayList<DbModel>();
        if (tableExists) {
            // Pairs each level-2 row with its level-1 parent, both of type 90291001. Example:
            // parent name A with paraId 5, and child name B with parentId 5 and paraId 9, give
            // name "A-B" and id "5,9".
            String sql = "select t1.name || '-' || t.name as name," +
                    "t.parentId || ',' || t.paraId as id " +
                    "               from businessLinkageParaVO t,businessLinkageParaVO t1 " +
                    "               where t.parentId=t1.paraId " +
                    "               and t.typeCode=90291001 " +
                    "               and t1.typeCode=90291001 " +
                    "               and t1.level = 1 " +
                    "               and t.level = 2";
            dbModelList = finalDb.findDbModelListBySQL(sql);
        }
        return dbModelList;
    }

    public static List<BusinessLinkageParaVO> queryJingPinBrandList() {
        FinalDb finalDb = getFinalDb();
        // Level-1 rows of the same type queryJingpinList joins. queryJingPinModelList below takes
        // the level-2 rows under one parent.
        return finalDb.findAllByWhere(BusinessLinkageParaVO.class, "typeCode = 90291001 and level = 1");
    }

    public static List<BusinessLinkageParaVO> queryJingPinModelList(String parentId) {
        FinalDb finalDb = getFinalDb();
        return finalDb.findAllByWhere(BusinessLinkageParaVO.class, "typeCode = 90291001 and level = 2 and parentId = "
                + toSqlValue(parentId));
    }

    public static String getJingPinModelParentId(String paraIdSelected) {
        FinalDb finalDb = getFinalDb();
        // Returns the first match's parentId as a string. Any exception, including get(0) on an
        // empty result, leads to null.
        try {
            List<BusinessLinkageParaVO> list = finalDb.findAllByWhere(BusinessLinkageParaVO.class, "paraId = " + toSqlValue(paraIdSelected));
            return StringUtils.valueOf(list.get(0).getParentId());
        } catch (Exception e) {

        }
        return null;
    }

    //客户资质
    public static List<CustomerResourceVO> queryCustomResourceByLevel(String level) {
        // Only rows with isDelete 10011001 come back, here and in queryCustomResourceByParentId;
        // the lookup by id has no such filter.
        FinalDb finalDb = getFinalDb();
        return finalDb.findAllByWhere(CustomerResourceVO.class,
                "level = " + toSqlValue(level) + " and isDelete = 10011001");
    }

    public static List<CustomerResourceVO> queryCustomResourceByParentId(String parentId) {
        FinalDb finalDb = getFinalDb();
        return finalDb.findAllByWhere(CustomerResourceVO.class,
                "parentId =" + toSqlValue(parentId) + " and isDelete = 10011001");
    }

    public static List<CustomerResourceVO> queryCustomResourceById(String id) {
        FinalDb finalDb = getFinalDb();
        return finalDb.findAllByWhere(CustomerResourceVO.class,
                "id = " + toSqlValue(id));
    }

    /**
     * Null becomes the SQL literal null. A trimmed value made of an optional minus sign and digits
     * is inlined as a number. Anything else is quoted and escaped in its untrimmed form. Example:
     * " 42 " gives 42 and "a'b" gives 'a''b'.
     */
    private static String toSqlValue(String value) {
        if (value == null) {
            return "null";
        }
        String trimmed = value.trim();
        return trimmed.matches("-?\\d+") ? trimmed : DatabaseUtils.sqlEscapeString(value);
    }

    public static List<CustomerLevelVO> queryCtmLevelList() {
        return getFinalDb().findAll(CustomerLevelVO.class);
    }

    public static CustomerLevelVO queryCtmLevelByCL_ID(long clid) {
        // Returns the first matching level, or null when none match.
        List<CustomerLevelVO> customerLevelVOList = getFinalDb()
                .findAllByWhere(CustomerLevelVO.class, "clId = " + clid);
        if (customerLevelVOList == null || customerLevelVOList.isEmpty()) {
            return null;
        }
        return customerLevelVOList.get(0);
    }

    private static void updateAllUpdateDbStatusLastTime() {
        norvoroData.setLastDataupdateTime(Calendar.getInstance().getTimeInMillis());
    }

    public static Map<String, String> queryFixcodeNameByCodeType(String... codeTypes){
        Map<String, String> fixCodeNameMap = new HashMap<String, String>();
        // Null or empty input returns an empty map without opening the database.
        if(codeTypes != null && codeTypes.length > 0){
            StringBuilder condition = new StringBuilder("codeType in (");
            for (int i = 0; i < codeTypes.length; i++) {
                if(i > 0){
                    condition.append(",");
                }
                // Each type goes through toSqlValue, so numeric strings are inlined and others
                // quoted.
                condition.append(toSqlValue(codeTypes[i]));
            }
            condition.append(")");
            FinalDb finalDb = getFinalDb();
            List<FixCodeVO> finx = finalDb.findAllByWhere(FixCodeVO.class, condition.toString());
            for (FixCodeVO fixCodeVO : finx) {
                // Keyed by code as a string. If the same code occurs under two requested types,
                // the row read later overwrites the earlier name.
                fixCodeNameMap.put(StringUtils.valueOf(fixCodeVO.getCode()), fixCodeVO.getCodeName());
            }
        }
        return fixCodeNameMap;
    }


    public static List<IndustryClassificationVO> queryIndustryClassificationByParentId(Integer parentId){
        FinalDb finalDb = getFinalDb();
        // A null parent returns the level-1 rows; otherwise the result is the direct children of
        // that parent.
        if(parentId == null){
            return finalDb.findAllByWhere(
                    IndustryClassificationVO.class, "level = 1");
        }
        return finalDb.findAllByWhere(
                IndustryClassificationVO.class, "parentId = " + String.valueOf(parentId));
    }
}
