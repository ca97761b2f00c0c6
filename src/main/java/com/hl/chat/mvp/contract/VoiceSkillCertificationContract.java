/*
 * Loads skill data by an int price and submits a certification whose whole configuration is packed
 * into one skillConfig String.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.VoiceSkillData;

import java.util.List;

public interface VoiceSkillCertificationContract {

    interface View extends IBaseView {
        void getVoiceSkillData(List<VoiceSkillData> result);

        void getVoiceSkillCertification(Object object);
    }

    interface  Presenter{
        void getVoiceSkillData(int price);
        void getVoiceSkillCertification(String skillConfig);
    }
}
