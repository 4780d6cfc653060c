/*
 * Create-card init response extended with the showroom reception record, so one object carries the
 * inherited init data and showroomVo.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.AddShowRoomReceptionVO;

public class ShowRoomInitResp extends NewCardInitResp {

	/** 展厅接待信息 */
	private AddShowRoomReceptionVO showroomVo;
	
	public AddShowRoomReceptionVO getShowroomVo() {
		return showroomVo;
	}

	public void setShowroomVo(AddShowRoomReceptionVO showroomVo) {
		this.showroomVo = showroomVo;
	}
}
