package com.hl.chat.mvp.model;

import java.io.Serializable;

/**
 * One goods of the list that the live grid loads (api/goods/goodslist).
 */
public class LiveDataResult extends HomeGoodsList implements Serializable {
}
