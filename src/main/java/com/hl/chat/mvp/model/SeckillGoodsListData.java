package com.hl.chat.mvp.model;

/**
 * One goods of the flash sale: the fields of a goods list item that SeckillGoodsListAdapter binds.
 */
public class SeckillGoodsListData extends HomeGoodsList {
}
