/*
 * Reads and writes InputDraftInfoModel rows in the draft_info table through a FinalDb instance
 * created once. Most list and count queries are limited to the user name from IInputData, and
 * lists come back in descending draftId order. String values placed into SQL go through escapeSql.
 * The delete and count methods catch exceptions and return false or 0.
 */
package com.quaviza.uhf.uhfAndroid.input.inputdraft;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.config.IInputData;
import com.quaviza.uhf.uhfAndroid.input.config.InputData;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class InputDraftInfoDao {

    private static IInputData inputdata = new InputData();
    /**
     * Created when the class loads, from the application instance; every method shares this one
     * database handle.
     */
    private static FinalDb FINAL_DB = FinalDb.create(App.getINSTANCE());

    public static InputDraftInfoModel getByDraftId(long draftId) {
        return FINAL_DB.findById(draftId, InputDraftInfoModel.class);
    }

    /**
     * 获取全部数据
     */
    public static List<InputDraftInfoModel> getAll() {
        // If the user name is null, concatenation writes the text null, so the clause becomes
        // draftUserName = 'null'.
        return FINAL_DB.findAllByWhere(InputDraftInfoModel.class,"draftUserName = '"+escapeSql(inputdata.getUsername())+"'","draftId desc");
    }

    public static List<InputDraftInfoModel> getAllByBriefSearch(String briefString){
        // The brief is wrapped in % on both sides, so the match is a substring match; an empty
        // search term gives '%%', which matches every non-null brief.
        return FINAL_DB.findAllByWhere(InputDraftInfoModel.class,"draftBrief like '%"+ escapeSql(StringUtils.trimToEmpty(briefString))+"%' and draftUserName = '"+escapeSql(inputdata.getUsername())+"'","draftId desc");
    }

    public static List<InputDraftInfoModel> getAllByDraftType(int draftType){
        // draftType is an int, so it is concatenated without quotes or escaping.
        return FINAL_DB.findAllByWhere(InputDraftInfoModel.class,"draftType = "+ draftType+" and draftUserName = '"+escapeSql(inputdata.getUsername())+"'","draftId desc");
    }

    public static boolean addDraftInfo(InputDraftInfoModel draftInfo){
        // InputDraftListDelegate reads getDraftId() right after this call to tag the item rows, so
        // the id must be set on draftInfo here.
        return FINAL_DB.saveBindId(draftInfo);
    }

    public static boolean deleteByDraftId(long draftId){
        try {
            FINAL_DB.deleteById(InputDraftInfoModel.class,draftId);
        }catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static int getTotalCount(){
        try {
            // Reads the value by its column label count(*); any failure, such as a missing table,
            // gives 0 rather than an exception.
            return FINAL_DB.findDbModelBySQL("select count(*) from "+"draft_info"+" where draftUserName='"+escapeSql(inputdata.getUsername())+"'").getInt("count(*)");
        }catch (Exception e)
        {
            return 0;
        }
    }

    // 转义单引号，用于拼接到SQL字符串字面量中
    private static String escapeSql(String value){
        // Doubles each single quote so the value stays inside its '...' literal; for example
        // O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }
}
