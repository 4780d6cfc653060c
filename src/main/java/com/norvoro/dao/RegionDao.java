/*
 * Builds choice lists of regions from table_datav3.db, copied from the assets to the files
 * directory if missing. Items are keyed by region id and labeled with the region name.
 * getAllProvinceInputParamList asks for the children of id 1000000000, and every query leaves that
 * id out of its results.
 */
package com.norvoro.dao;

import android.content.Context;
import android.database.DatabaseUtils;

import com.norvoro.model.Region;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.utils.AssetsUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class RegionDao {

    public static InputParamList getRegionInputParamListByParentId(String parentId){
        Context context = App.getINSTANCE();
        String dbPath = context.getFilesDir().getPath() + "/table_datav3.db";
		AssetsUtils.copyAssetsToFilesystemIfNotExist(context, "table_datav3.db", dbPath);

        InputParamList listResult = new InputParamList();

        FinalDb.DaoConfig dbFinalConfig = new FinalDb.DaoConfig();
        dbFinalConfig.setContext(context);
        dbFinalConfig.setDbName(dbPath);

        FinalDb db = FinalDb.create(dbFinalConfig);
        // toSqlValue inlines numeric ids and quotes and escapes anything else, the same rule
        // FixCodeDaoNew uses.
        List<Region> regionList = db.findAllByWhere(Region.class, "parent_id=" + toSqlValue(parentId)
                + " and region_id <> 1000000000");
        for (int i = 0; i < regionList.size(); i++) {
            // Region ids become keys through string concatenation.
            listResult.add(new InputParamListItem(regionList.get(i).getRegion_id()+"",
                regionList.get(i).getRegion_name()));
        }
        return listResult;
    }

    public static InputParamList getAllProvinceInputParamList(Context context) {
        return RegionDao.getRegionInputParamListByParentId("1000000000");
    }

    private static String toSqlValue(String value) {
        if (value == null) {
            return "null";
        }
        String trimmed = value.trim();
        return trimmed.matches("-?\\d+") ? trimmed : DatabaseUtils.sqlEscapeString(value);
    }
}
