package com.hl.chat.mvp.model;

/**
 * One goods of api/goods/goodslist: the same item the live grid reads as LiveDataResult.
 */
public class GoodsListResult extends LiveDataResult {
}
