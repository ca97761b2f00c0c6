/*
 * Neither the outer class nor DataBean declares fields. All state sits in GiftLstBean: an int
 * is_effects and the image and effects_image strings.
 */
package com.hl.chat.mvp.model;

public class BiaobaiListResult {
    public static class DataBean {
        public static class GiftLstBean {
            /**
             * Because is_effects is an int, it reads 0 when never set, and no range is enforced.
             */
            private int is_effects;
            private String image;
            private String effects_image;

            public int getIs_effects() {
                return is_effects;
            }

            public void setIs_effects(int is_effects) {
                this.is_effects = is_effects;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getEffects_image() {
                return effects_image;
            }

            public void setEffects_image(String effects_image) {
                this.effects_image = effects_image;
            }
        }
    }
}
