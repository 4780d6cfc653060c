package com.quaviza.uhf.uhfAndroid.input.inputdraft;

import android.content.Intent;

import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataDao;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataModel;

import java.util.List;

/**
 * Loads an existing draft when the intent carries a draft id; otherwise the form starts empty.
 */
public abstract class InputDraftListDelegate {

    boolean initSuccess = true;

    public InputDraftListDelegate(Intent intent){

        //区分是新建表单 还是 重新编辑草稿
        final int draftId = intent.getIntExtra(InputDraftListActivity.EXTRA_INT_DRAFT_ID,-1);
        // -1 is the default when no id was passed, meaning a new form.
        if(draftId != -1){
            long id = draftId;
            // The abstract hook runs inside this constructor, before the subclass's own field
            // initializers have run.
            didSelectByDraftInfo(InputDraftInfoDao.getByDraftId(id),InputListDataDao.getAllByGroupId(id));
        }
    }

    public abstract void didSelectByDraftInfo(InputDraftInfoModel draftInfo, List<InputListDataModel> list);

    /**
     * Saving replaces rather than updates: an existing row (id > 0) and its item rows are deleted,
     * then the draft is inserted again and curList is stored under its id.
     */
    public final boolean saveDraftInfo(InputDraftInfoModel curDraft,List<InputListDataModel> curList){
        if(curDraft.getDraftId()>0){
            InputDraftInfoDao.deleteByDraftId(curDraft.getDraftId());
            InputListDataDao.deleteByGroupId(curDraft.getDraftId());
        }

        if(!InputDraftInfoDao.addDraftInfo(curDraft)){
            return false;
        }
        if(null != curList){
            for(InputListDataModel item : curList){
                item.setGroupId(curDraft.getDraftId());
            }
        }
        return InputListDataDao.save(curList);
    }
}
