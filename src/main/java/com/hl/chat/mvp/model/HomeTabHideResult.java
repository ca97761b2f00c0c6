/*
 * Wraps a single tab1 object holding four int flags. A flag that is absent from the data, or a
 * tab1 that is missing altogether, leaves 0 or null, so callers must null-check tab1 before
 * reading it.
 */
package com.hl.chat.mvp.model;

public class HomeTabHideResult {


    /**
     * tab1 : {"pei_wan_tui_jain":0,"jing_xuan_sheng_you":0,"re_men_xin_ren":0,"hide_footer":0}
     */

    private Tab1Bean tab1;

    public Tab1Bean getTab1() {
        return tab1;
    }

    public void setTab1(Tab1Bean tab1) {
        this.tab1 = tab1;
    }

    /**
     * Declared static so it can be created without an enclosing HomeTabHideResult, which
     * reflective creation of nested objects needs.
     */
    public static class Tab1Bean {
        /**
         * pei_wan_tui_jain : 0
         * jing_xuan_sheng_you : 0
         * re_men_xin_ren : 0
         * hide_footer : 0
         */

        private int pei_wan_tui_jain;
        private int jing_xuan_sheng_you;
        private int re_men_xin_ren;
        /**
         * Like the other three flags, hide_footer defaults to 0 when unset, matching the 0 values
         * shown in the sample.
         */
        private int hide_footer;

        public int getPei_wan_tui_jain() {
            return pei_wan_tui_jain;
        }

        public void setPei_wan_tui_jain(int pei_wan_tui_jain) {
            this.pei_wan_tui_jain = pei_wan_tui_jain;
        }

        public int getHide_footer() {
            return hide_footer;
        }

        public void setHide_footer(int hide_footer) {
            this.hide_footer = hide_footer;
        }

        public int getJing_xuan_sheng_you() {
            return jing_xuan_sheng_you;
        }

        public void setJing_xuan_sheng_you(int jing_xuan_sheng_you) {
            this.jing_xuan_sheng_you = jing_xuan_sheng_you;
        }

        public int getRe_men_xin_ren() {
            return re_men_xin_ren;
        }

        public void setRe_men_xin_ren(int re_men_xin_ren) {
            this.re_men_xin_ren = re_men_xin_ren;
        }
    }
}
