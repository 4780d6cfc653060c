package newui.model.response;

import java.util.List;

import newui.model.db.po.HomeItemListDB;

/** The forum feed of the home page. */
public class HomeListItemResp {

    private List<HomeItemListDB> listC;

    public List<HomeItemListDB> getListC() {
        return listC;
    }

    public void setListC(List<HomeItemListDB> listC) {
        this.listC = listC;
    }
}
