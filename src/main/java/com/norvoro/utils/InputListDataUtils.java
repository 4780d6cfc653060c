/*
 * Converts lists of value objects into InputParamList entries for the input-form widgets, and
 * turns a filled form back into a request map. Each from… method builds one InputParamListItem per
 * element from a string key and display text, sometimes with a third string, and sometimes
 * attaches the source object via setObj so a selection can be traced back to it.
 * serializeDataToMap validates an adapter's InputListItems in order and lets each one write itself
 * into a map. splitParams and appendIntoParams separately turn separator-joined keys into nested
 * maps, and generateDoc renders a plain-text description of a form's fields.
 */
package com.norvoro.utils;

import android.support.annotation.Nullable;

import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.ActivityVehicletypelistVO;
import com.norvoro.model.data.BusinessLinkageParaVO;
import com.norvoro.model.data.ChangeCodeVO;
import com.norvoro.model.data.ChannelDefineLisVo;
import com.norvoro.model.data.CustomerIntentionVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.CustomerLinkManVO;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.data.DeliverVelOwnerVO;
import com.norvoro.model.data.FixCodeVO;
import com.norvoro.model.data.IdNameVO;
import com.norvoro.model.data.IndustryClassificationVO;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.data.SellCauseVO;
import com.norvoro.model.data.StockVO;
import com.norvoro.model.data.UserVo;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.transformationMethod.UpperCaseTransformer;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InputListDataUtils {

    /**
     * 将活动列表转为ListItemData集合
     *
     * @param activityListData 活动列表
     */
    public static InputParamList fromActivityListSecondSourceType(List<ActivityVO> activityListData) {
        // A null list yields an empty InputParamList rather than null; each activity's
        // secondSource, in string form, goes in as the third item argument.
        if (activityListData != null) {
            InputParamList inputParamList = new InputParamList();
            for (ActivityVO activityVO : activityListData) {
                inputParamList.add(new InputParamListItem(StringUtils.valueOf(activityVO.getId()), activityVO.getActivityName(), StringUtils.valueOf(activityVO.getSecondSource())));
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }
    /**
     * Keeps only activities whose secondSource, in string form, equals secondSource; each kept
     * item holds its ActivityVO as obj.
     */
    public static InputParamList fromActivityListSecondFilter(List<ActivityVO> activityListData,String secondSource) {
        if (activityListData != null) {
            InputParamList inputParamList = new InputParamList();
            for (ActivityVO activityVO : activityListData) {
                if(StringUtils.equals(StringUtils.valueOf(activityVO.getSecondSource()),secondSource)){
                    inputParamList.add(new InputParamListItem(StringUtils.valueOf(activityVO.getId()), activityVO.getActivityName()).setObj(activityVO));
                }
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }

    /**
     * The firstSources are gathered into a set so each activity costs one lookup; calling with no
     * sources matches nothing and returns an empty list.
     */
    public static InputParamList fromActivityListFirstFilter(List<ActivityVO> activityListData,String ...firstSources) {
        if (activityListData != null) {
            InputParamList inputParamList = new InputParamList();
            Set<String> sources = new HashSet<>(Arrays.asList(firstSources));
            for (ActivityVO activityVO : activityListData) {
                if(sources.contains(StringUtils.valueOf(activityVO.getFirstSource()))){
                    inputParamList.add(new InputParamListItem(StringUtils.valueOf(activityVO.getId()), activityVO.getActivityName()).setObj(activityVO));
                }
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }

    /**
     * Same shape as the secondSource filter, but matches the activity's channel define value
     * against channel.
     */
    public static InputParamList fromActivityListChannelFilter(List<ActivityVO> activityListData, String channel) {
        if (activityListData != null) {
            InputParamList inputParamList = new InputParamList();
            for (ActivityVO activityVO : activityListData) {
                if(StringUtils.equals(StringUtils.valueOf(activityVO.getActivityChannelDefine()),channel)){
                    inputParamList.add(new InputParamListItem(StringUtils.valueOf(activityVO.getId()), activityVO.getActivityName()).setObj(activityVO));
                }
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }

    /**
     * 将活动列表转为ListItemData集合
     *
     * @param activityListData 活动列表
     */
    public static InputParamList fromActivityList(List<ActivityVO> activityListData) {
        if (activityListData != null) {
            InputParamList inputParamList = new InputParamList();
            // Unfiltered variant: every activity becomes an item with its ActivityVO attached as
            // obj.
            for (ActivityVO activityVO : activityListData) {
                inputParamList.add(new InputParamListItem(StringUtils.valueOf(activityVO.getId()), activityVO.getActivityName()).setObj(activityVO));
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }


    /**
     * 把IdName转化为InputParamList
     */
    public static InputParamList fromIdNameList(List<IdNameVO> idNames) {
        if (idNames != null) {
            InputParamList inputParamList = new InputParamList();
            for (IdNameVO idNameVO : idNames) {
                // The id is passed twice, as key and as third argument, so the third value always
                // equals the key.
                inputParamList.add(new InputParamListItem(StringUtils.valueOf(idNameVO.getId()), idNameVO.getName(), StringUtils.valueOf(idNameVO.getId())));
            }
            return inputParamList;
        } else {
            return new InputParamList();
        }
    }

    /**
     * po -> InputParamList
     */
    public static InputParamList fromTmBusinessPo(List<BusinessLinkageParaVO> list) {
        // There is no null check here, so list must not be null; each element's parent id goes in
        // as the third argument.
        InputParamList inputParamList = new InputParamList();
        for (BusinessLinkageParaVO vo : list) {
            inputParamList.add(
                    new InputParamListItem(StringUtils.valueOf(vo.getLParaId()), StringUtils.valueOf(vo.getName()), StringUtils.valueOf(vo.getParentId()))
            );
        }
        return inputParamList;
    }

    /**
     * CustomerLevelVO -> InputParamList
     */
    public static InputParamList fromCustomerLevels(List<CustomerLevelVO> list) {
        // The list must not be null; items carry only the level id and name.
        InputParamList inputParamList = new InputParamList();
        for (CustomerLevelVO vo : list) {
            inputParamList.add(
                    new InputParamListItem(StringUtils.valueOf(vo.getClId()), StringUtils.valueOf(vo.getClName()))
            );
        }
        return inputParamList;
    }


    /**
     * CustomerIntentionVO -> InputParamList
     */
    public static InputParamList fromIntentions(List<CustomerIntentionVO> list) {
        InputParamList inputParamList = new InputParamList();
        for (CustomerIntentionVO vo : list) {
            // Unlike the other converters, id and name go in as they are, without
            // StringUtils.valueOf.
            inputParamList.add(
                    new InputParamListItem(vo.getCtmiId(), vo.getCtmiName())
            );
        }
        return inputParamList;
    }


    /**
     * 活动按照车系车型过滤
     */
    public static InputParamList fromActivityFilteSeriesAndModel(List<ActivityVO> allActivityList, String seriesCode, String modelCode) {
        // Picks one of four filters by which codes are non-null: both, series only, model only, or
        // neither, the last keeping every activity. allActivityList must not be null.
        InputParamList inputParamList = new InputParamList();
        boolean hasSeries = seriesCode != null;  //车系存在吗？
        boolean hasModel = modelCode != null;    //车型存在吗？

        if (hasSeries && hasModel) {
            for (ActivityVO vo : allActivityList) {
                // A probe holding both codes is tested with contains, so a match depends on how
                // ActivityVehicletypelistVO defines equality.
                ActivityVehicletypelistVO vehicletypelist = new ActivityVehicletypelistVO();
                vehicletypelist.setSeriesCode(seriesCode);
                vehicletypelist.setVehicletypeCode(modelCode);
                if (vo.getActivityVehicletypelistVOSet().contains(vehicletypelist)) {
                    // Keys come from getId().toString() rather than StringUtils.valueOf, and no
                    // obj is attached in any of the four branches.
                    inputParamList.add(new InputParamListItem(vo.getId().toString(), vo.getActivityName()));
                }
            }
        } else if (hasSeries) {
            for (ActivityVO vo : allActivityList) {
                if (vo.getSeriesSet().contains(seriesCode)) {
                    inputParamList.add(new InputParamListItem(vo.getId().toString(), vo.getActivityName()));
                }
            }
        } else if (hasModel) {
            for (ActivityVO vo : allActivityList) {
                if (vo.getModelSet().contains(modelCode)) {
                    inputParamList.add(new InputParamListItem(vo.getId().toString(), vo.getActivityName()));
                }
            }
        } else {
            for (ActivityVO vo : allActivityList) {
                inputParamList.add(new InputParamListItem(vo.getId().toString(), vo.getActivityName()));
            }
        }

        return inputParamList;
    }

    /**
     * 转型 List<FixCodeVO>-->InputParamList
     */
    public static InputParamList fromFixCodeVo(List<FixCodeVO> list) {
        // Delegates with a null other-text key, so the result gets no other-text key set.
        return fromFixCodeVo(list, null);
    }

    /**
     * @param otherTextKey 自定义项的value
     */
    public static InputParamList fromFixCodeVo(List<FixCodeVO> list, Integer otherTextKey) {
        // Unlike most converters here, a null list returns null, not an empty list.
        if (list == null) return null;
        InputParamList retVal = new InputParamList();
        for (FixCodeVO vo : list) {
            retVal.add(
                    new InputParamListItem(StringUtils.valueOf(vo.getCode()), vo.getCodeName())
            );
        }
        // Marks, by its string form, which code is the custom entry; null leaves that setting
        // untouched.
        if (otherTextKey != null) retVal.setOtherTextParamKey(StringUtils.valueOf(otherTextKey));
        return retVal;
    }

    /**
     * Walks the adapter's items in list order and throws at the first failure; entries added by
     * earlier items' toJsonMap calls are left in jsonMap.
     */
    public static void serializeDataToMap(Map<String, Object> jsonMap, InputListAdapter inputListAdapter) throws EditorCheckException {
        List<InputListItem> list = inputListAdapter.getInputListDataList();
        for (InputListItem item : list) {
            //必填且未编辑
            if (item.isRequired() && item.isValueEmpty()  //必填校验
                    && item.isVisiable() && item.isEditable()) {
                // Only a visible, editable, required item can fail here; hidden or read-only items
                // pass even when empty, and the message is the title followed by "cannot be
                // empty".
                throw new EditorCheckException(item.title + "不能为空");
            }

            List<InputEditorChecker> inputEditorCheckers = item.getInputEditorCheckers();
            if (inputEditorCheckers != null) {
                try {
                    // Checkers run only on non-empty values, so an empty optional field skips
                    // format checks; a failure is rethrown with the title and a colon prefixed,
                    // e.g. title "Phone" and message "bad" become "Phone:bad".
                    if (!item.isValueEmpty()) {
                        for (InputEditorChecker checker : inputEditorCheckers) {
                            checker.checkText(item.text);
                        }
                    }
                } catch (EditorCheckException e) {
                    throw new EditorCheckException(item.getTitle() + ":" + e.getMessage());
                }

            }

            // Reached only after both checks pass for this item.
            item.toJsonMap(jsonMap);
        }
    }

    /**
     * 将原始参数map,解析扩充重新装入新的map.
     *
     * @param originalParams 原始参数map.
     * @param params         新的参数map.
     */
    public static void splitParams(Map<String, Object> originalParams,
                                   Map<String, Object> params,
                                   final String SEPARTOR
    ) {

        //遍历每一个元素
        for (Map.Entry<String, Object> entry : originalParams.entrySet()) {
            String key = entry.getKey();
            // How the key is cut is up to StringUtils.split; the resulting pieces form a path of
            // nested maps in params, and entries follow originalParams' iteration order.
            String[] keys = StringUtils.split(key, SEPARTOR);
            appendIntoParams(keys, params, entry.getValue());
        }

    }

    /**
     * 将原始值 和 拆分出的键 放入map
     */
    public static void appendIntoParams(String[] keys,
                                        Map<String, Object> params,
                                        Object value) {
        // Recurses one key at a time: keys {"a","b","c"} with value 5 descend into params["a"],
        // then into its "b" map, and finally put c=5 there, giving {a={b={c=5}}}. An empty keys
        // array stores nothing, and a one-key put replaces whatever was there, nested map
        // included.
        if (keys.length == 1) {
            // 1.keys只有一个元素时，只把最后的键值对放入map
            params.put(keys[0], value);

        } else if (keys.length > 1) {
            //2.keys有多个元素时: 1.逐层收缩map, 把map的content指向对应的键 2.根据收缩后的map, 把最后的键值对加入map
            Map<String, Object> newParams = (Map<String, Object>) params.get(keys[0]);
            // Reusing an existing nested map lets keys sharing a prefix, such as a.b and a.c,
            // merge into one map; an existing non-map value under keys[0] fails the cast above
            // with ClassCastException.
            if (newParams == null) {
                newParams = new HashMap<>();
                params.put(keys[0], newParams);
            }

            appendIntoParams(
                    Arrays.copyOfRange(keys, 1, keys.length),   // 截取keys (下标1 --> keys.length - 1)
                    newParams,
                    value);

        }

    }

    /**
     * po -> InputParamList
     */
    public static InputParamList fromOrgVo(List<OrgVo> list) {
        InputParamList inputParamList = new InputParamList();
        // A null list gives an empty list here, as in every converter below.
        if (list == null) return inputParamList;
        for (OrgVo vo : list) {
            inputParamList.add(
                    new InputParamListItem(StringUtils.valueOf(vo.getOrgId()), vo.getName())
            );
        }
        return inputParamList;
    }

    /**
     * po -> InputParamList
     */
    public static InputParamList fromUserVo(List<UserVo> list) {
        InputParamList inputParamList = new InputParamList();
        if (list == null) return inputParamList;
        for (UserVo vo : list) {
            inputParamList.add(
                    new InputParamListItem(StringUtils.valueOf(vo.getUserId()), vo.getName())
            );
        }
        return inputParamList;
    }

    public static InputParamList fromStockList(List<StockVO> list) {
        InputParamList inputParamList = new InputParamList();
        if (list == null) return inputParamList;
        for (StockVO vo : list) {
            // The VIN serves as both key and display text, and the StockVO is attached as obj.
            InputParamListItem listItem = new InputParamListItem(vo.getVin(), vo.getVin());
            listItem.setObj(vo);
            inputParamList.add(listItem);
        }
        return inputParamList;
    }

    public static InputParamList fromChangeCodeVo(List<ChangeCodeVO> list) {
        InputParamList inputParamList = new InputParamList();
        if (list == null) return inputParamList;
        for (ChangeCodeVO vo : list) {
            // The code becomes the key and the ChangeCodeVO is attached as obj.
            InputParamListItem listItem = new InputParamListItem(StringUtils.valueOf(vo.getCode()), vo.getCodeName());
            listItem.setObj(vo);
            inputParamList.add(listItem);
        }
        return inputParamList;
    }


    public static InputParamList fromSellCauseVo(List<SellCauseVO> list) {
        InputParamList inputParamList = new InputParamList();
        if (list == null) return inputParamList;
        for (SellCauseVO vo : list) {
            // Only the id and cause text are kept; no obj is attached.
            InputParamListItem listItem = new InputParamListItem(StringUtils.valueOf(vo.getId()), vo.getCauseValue());
            inputParamList.add(listItem);
        }
        return inputParamList;
    }

    //InputParamListItem text:customerLinkManVO.getLmName()  value:customerLinkManVO.getId()  obj:deliverVelOwnerList.get(index)
    public static InputParamList fromCustomerLinkManVO(List<CustomerLinkManVO> customerLinkManVOList, List<DeliverVelOwnerVO> deliverVelOwnerList) {
        InputParamList inputParamList = new InputParamList();
        // Pairs the two lists by index and stops at the shorter one: with 3 link men and 2 owners
        // only indices 0 and 1 become items. A null list counts as length 0, giving an empty
        // result.
        int length1 = deliverVelOwnerList == null ? 0 : deliverVelOwnerList.size();
        int length2 = customerLinkManVOList == null ? 0 : customerLinkManVOList.size();

        for (int i = 0; i < length1 && i < length2; i++) {
            //text:customerLinkManVO.getLmName()  value:customerLinkManVO.getId()
            CustomerLinkManVO customerLinkManVO = customerLinkManVOList.get(i);
            DeliverVelOwnerVO deliverVelOwnerVO = deliverVelOwnerList.get(i);
            // Key and text come from the link man, while obj is the owner at the same index, so
            // both lists must be in matching order.
            InputParamListItem item = new InputParamListItem(StringUtils.valueOf(customerLinkManVO.getId()), customerLinkManVO.getLmName());
            item.setObj(deliverVelOwnerVO);
            inputParamList.add(item);
        }
        return inputParamList;
    }

    public static String generateDoc(InputListItemActivity.InputListItemActivityParams params) {
        // Each item of a documented type adds a block of title, "key:" plus jsonKey, and its
        // description, separated by CRLF and ended by a blank line; other items add nothing.
        List<InputListItem> inputListItems = params.getInputListItems();
        StringBuilder result = new StringBuilder();
        for (InputListItem inputListItem : inputListItems) {
            StringBuilder doc = new StringBuilder();
            boolean needAppend = true;
            // Types 1–2 are text input, 3–4 multi-select and 5–6 single-select (both list their
            // options), and 7–10 are date and time formats. Types 11, 12, 13 and 17 (title,
            // display text, button, custom list) and unknown types are left out.
            switch (inputListItem.getDataType()) {
                case 1:
                case 2:
                    doc.append("文本输入");
                    break;
                case 3:
                case 4:
                    doc.append("多选框");
                    doc.append("\r\n");
                    // Multi-select blocks get an extra CRLF after their option lines, which
                    // single-select blocks below do not.
                    append(doc, inputListItem.getListData());
                    doc.append("\r\n");
                    break;
                case 5:
                case 6:
                    doc.append("单选框");
                    doc.append("\r\n");
                    append(doc, inputListItem.getListData());
                    break;
                case 17:
                    doc.append("自定义列表");
                    needAppend = false;
                    break;
                case 7:
                    doc.append("年月日(yyyy-MM-dd))");
                    break;
                case 9:
                    doc.append("年月日时分秒(yyyy-MM-dd HH:mm:ss))");
                    break;
                case 10:
                    doc.append("月日(MM-dd)");
                    break;
                case 8:
                    doc.append("时间(HH:mm:ss)");
                    break;
                case 11:
                    doc.append("标题");
                    needAppend = false;
                    break;
                case 12:
                    doc.append("纯展示文本");
                    needAppend = false;
                    break;
                case 13:
                    doc.append("按钮");
                    needAppend = false;
                    break;
                default:
                    needAppend = false;
                    break;
            }

            if (needAppend) {
                result.append(inputListItem.getTitle());
                result.append("\r\n");
                result.append("key:");
                result.append(inputListItem.getJsonKey());
                result.append("\r\n");
                result.append(doc);
                result.append("\r\n\r\n");
            }
        }
        return result.toString();
    }

    private static void append(StringBuilder result, InputParamList listData) {
        // Items without options add no lines; otherwise each option renders as text, a colon, a
        // tab and its key, on its own line.
        if (listData == null) {
            return;
        }
        for (InputParamListItem item : listData) {
            result.append(item.getText());
            result.append(":\t");
            result.append(item.getKey());
            result.append("\r\n");
        }
    }

    /**
     * Concatenates in argument order and skips null lists; duplicates are kept, so the same key
     * can appear twice.
     */
    public static InputParamList mergeList(InputParamList... inputParamLists) {
        InputParamList result = new InputParamList();
        for (InputParamList list : inputParamLists) {
            if (list != null)
                result.addAll(list);
        }
        return result;
    }


    public static InputParamList fromIndustryModel(List<IndustryClassificationVO> list) {
        InputParamList inputParamList = new InputParamList();
        if (list != null) {
            // The fix code becomes the key and the name the text; a null list leaves the result
            // empty.
            for (IndustryClassificationVO vo : list) {
                inputParamList.add(
                        new InputParamListItem(StringUtils.valueOf(vo.getFixCode()), vo.getName())
                );
            }
        }
        return inputParamList;
    }

    public static InputParamList fromCustomerResources(List<CustomerResourceVO> list) {
        InputParamList inputParamList = new InputParamList();
        if (list != null) {
            for (CustomerResourceVO vo : list) {
                // The parent id is passed as the third argument, as in fromTmBusinessPo.
                inputParamList.add(new InputParamListItem(StringUtils.valueOf(vo.getId()), StringUtils.valueOf(vo.getName()), StringUtils.valueOf(vo.getParentId())));
            }
        }
        return inputParamList;
    }

    public static InputParamList fromChannelDefineLisVo(List<ChannelDefineLisVo> list){
        // A null filter means every channel definition is kept.
        return fromChannelDefineLisVo(list,null);
    }

    public static InputParamList fromChannelDefineLisVo(List<ChannelDefineLisVo> list, @Nullable String secondResourceId){
        InputParamList inputParamList = new InputParamList();
        if (list != null) {
            for (ChannelDefineLisVo vo : list) {
                // A non-null secondResourceId keeps only entries whose secondResource, in string
                // form, equals it exactly; if none match, the result is empty.
                if(secondResourceId == null || secondResourceId.equals(StringUtils.valueOf(vo.getSecondResource()))){
                    InputParamListItem item = new InputParamListItem(StringUtils.valueOf(vo.getId()),StringUtils.valueOf(vo.getCodeName()));
                    item.setObj(vo);
                    inputParamList.add(item);
                }

            }
        }
        return inputParamList;
    }

    public static void setTextAndMextUppcase(List<InputListItem> list, String ... exceptKeys){
        if(list == null) return;
        // exceptKeys are matched against getKey(); passing none upper-cases every text input item.
        Set<String> exceptKeySet = new HashSet<>(Arrays.asList(exceptKeys));
        for (InputListItem item : list) {
            // 仅对文本输入项(类型1、2)且不在排除列表中的项转大写
            if((item.getDataType() == 1 || item.getDataType() == 2)
                    && !exceptKeySet.contains(item.getKey())){
                item.setTransformationMethod(new UpperCaseTransformer());
                item.setToUpperCase(true);
            }
        }
    }



}
