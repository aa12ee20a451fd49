// Stand-in for materialdatetimepicker's Timepoint: only named as a type by the wrapper.
package com.wdullaer.materialdatetimepicker.time;

/**
 * Empty, unlike the library's Timepoint, which holds an hour, minute and second.
 */
public class Timepoint {
}
