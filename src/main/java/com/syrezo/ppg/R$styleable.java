package com.syrezo.ppg;

/**
 * Each int[] lists R$attr ids in ascending order, the form Context.obtainStyledAttributes takes.
 * The matching Name_attr constant is the index into the TypedArray it returns. The array
 * references are final but their contents are not, so a write into one changes it for every later
 * reader.
 */
public final class R$styleable {
		  /**  Attributes that can be used with a CircleFlowIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_fillColor com.syrezo.ppg:fillColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_radius com.syrezo.ppg:radius}</code></td><td></td></tr>
		       <tr><td><code>{@link #CircleFlowIndicator_strokeColor com.syrezo.ppg:strokeColor}</code></td><td></td></tr>
		       </table>
		       @see #CircleFlowIndicator_fillColor
		       @see #CircleFlowIndicator_radius
		       @see #CircleFlowIndicator_strokeColor
		     */
		  public static final int[] circleFlowIndicator={0x7f010001, 0x7f010002, 0x7f010003};
		  /**
		   * Indexes follow the array, not the attribute names: fillColor 0x7f010001 is at 0,
		   * strokeColor 0x7f010002 at 1 and radius 0x7f010003 at 2, hence radius = 2.
		   */
		  public static final int CircleFlowIndicator_fillColor=0;
		  public static final int CircleFlowIndicator_radius=2;
		  public static final int CircleFlowIndicator_strokeColor=1;
		  /**
		   * One element, R$attr.src (0x7f01000f), read at index 0.
		   */
		  public static final int[] myPlayProgress={0x7f01000f};
		  public static final int MyPlayProgress_src=0;
		  /**
		   * edgeColor 0x0c, fillingColor 0x0d and strokeWidth 0x0e sit at 0, 1 and 2.
		   */
		  public static final int[] playProgress={0x7f01000c, 0x7f01000d, 0x7f01000e};
		  public static final int PlayProgress_edgeColor=0;
		  public static final int PlayProgress_fillingColor=1;
		  public static final int PlayProgress_strokeWidth=2;
		  /**
		   * Eight attrs, 0x7f010004 to 0x7f01000b, at indexes 0 to 7. mode (3) and ptrMode (7) are
		   * separate attribute ids, so a value set for one is not present under the other's index.
		   */
		  public static final int[] pullToRefresh={0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b};
		  public static final int PullToRefresh_adapterViewBackground=0;
		  public static final int PullToRefresh_headerBackground=1;
		  public static final int PullToRefresh_headerTextColor=2;
		  public static final int PullToRefresh_mode=3;
		  public static final int PullToRefresh_ptrAdapterViewBackground=4;
		  public static final int PullToRefresh_ptrHeaderBackground=5;
		  public static final int PullToRefresh_ptrHeaderTextColor=6;
		  public static final int PullToRefresh_ptrMode=7;
		  /**  Attributes that can be used with a ViewFlow.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #ViewFlow_sidebuffer com.syrezo.ppg:sidebuffer}</code></td><td></td></tr>
		       </table>
		       @see #ViewFlow_sidebuffer
		     */
		  public static final int[] viewFlow={0x7f010000};
		  public static final int ViewFlow_sidebuffer=0;
}
