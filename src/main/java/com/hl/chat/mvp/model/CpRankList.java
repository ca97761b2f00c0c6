package com.hl.chat.mvp.model;

public class CpRankList {
}
