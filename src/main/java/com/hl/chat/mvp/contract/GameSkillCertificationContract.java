/*
 * Declares loading options by an int type, loading a second list by id_str and type, and
 * submitting a certification from image, game_id, video_id, level_id_str and role_url.
 * getGameSkillData's View counterpart receives VoiceSkillData items, while getGameSkillDataOne's
 * receives GameSkillData items.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.GameSkillData;
import com.hl.chat.mvp.model.VoiceSkillData;

import java.util.List;

public interface GameSkillCertificationContract {

    interface Presenter {

        void getGameSkillData(int type);

        void getGameSkillCertification(String image, String game_id, String video_id, String level_id_str, String role_url);

        void getGameSkillDataOne(String id_str, int type);
    }

    interface View extends IBaseView {

        void getGameSkillData(List<VoiceSkillData> data);

        void getGameSkillCertification(Object data);

        void getGameSkillDataOne(List<GameSkillData> data);
    }
}
