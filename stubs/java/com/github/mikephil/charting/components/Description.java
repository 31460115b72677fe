// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry serves.
// The chart's description label, with only the members ViewPollDetailsTeacherActivity calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
