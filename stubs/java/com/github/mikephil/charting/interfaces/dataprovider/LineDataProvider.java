// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** What a line chart offers to its fill formatters. */
public interface LineDataProvider {

    LineData getLineData();

    YAxis getAxisLeft();
}
