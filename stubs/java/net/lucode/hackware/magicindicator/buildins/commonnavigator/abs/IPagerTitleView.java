// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title (a View implementing this), told how selected it is. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0 -> 1 as the page of this title moves away. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0 -> 1 as the page of this title moves in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
