// Stand-in for CountdownView (cn.iwgang.countdownview), written from this app's calls.
package cn.iwgang.countdownview;

/** Display settings applied with CountdownView.dynamicShow. */
public class DynamicConfig {
    private final String mSuffixDay;

    private DynamicConfig(Builder builder) {
        mSuffixDay = builder.mSuffixDay;
    }

    /** Text after the day count, or null to keep the current one. */
    public String getSuffixDay() {
        return mSuffixDay;
    }

    public static class Builder {
        private String mSuffixDay;

        public Builder setSuffixDay(String suffixDay) {
            mSuffixDay = suffixDay;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
