package com.hl.chat.mvp.model;

import com.hl.chat.beanv2.CpDetailBean;

/**
 * A pair on the CP heat board (api/rank_cp): the same fields as the pairs of the newer boards, so
 * CPRankListDetailsListAdapter lists both.
 */
public class CpRankList extends CpDetailBean.DataBean {
}
