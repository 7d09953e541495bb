package com.zebra.rfid.api3;

// Tag Inventory Post filter/s
public class PostFilter {
    /**
     * These are the post filter/single filter.
     * If the application add the both filter A and filter B, then the FILTER_MATCH_PATTERN
     * should be used to check how to use filter A and filter B to match Rssi filter match.
     */
	public TagPatternBase TagPatternA = new TagPatternBase();
    /**
     * Both patterns start as empty TagPatternBase objects, but the fields are public and callers
     * can replace them, even with null.
     */
    public TagPatternBase TagPatternB = new TagPatternBase();

	/**
	 * Defaults to FILTER_MATCH_PATTERN.A.
	 */
	private FILTER_MATCH_PATTERN m_ePostFilterMatchPattern = FILTER_MATCH_PATTERN.A;
    /**
     * Off by default, so RssiRangeFilter is reported as unused until setRSSIRangeFilter(true) is
     * called.
     */
    private boolean m_bUseRSSIRangeFilter = false;
	
    /**
     * This is about the Rssi filter/s. If the application need to use Rssi range filter to
     * remove unwanted tags, the m_bUseRSSIRangeFilter need to be set as true.
     */
	public RssiRangeFilter RssiRangeFilter = new RssiRangeFilter();

    /**
     * Get the PostFilter Match Pattern. <br>
     * Note: Please use "/api3/FILTER_MATCH_PATTERN.java" to check what is the PostFilter Match pattern.
     */
	public FILTER_MATCH_PATTERN getPostFilterMatchPattern() {
		return m_ePostFilterMatchPattern;
	}

    /**
     * Set the PostFilter Match Pattern. <br>
     * Note: Please use "/api3/FILTER_MATCH_PATTERN.java" to check what is the PostFilter Match pattern.
     */
	public void setPostFilterMatchPattern(FILTER_MATCH_PATTERN postFilterMatchPattern) {
		// No null check is made here.
		m_ePostFilterMatchPattern = postFilterMatchPattern;
	}

	/**
	 * Check whether the application need to use Rssi filter.
	 *
	 * @return true if Rssi filter has to be used, else false.
	 */
	public boolean isRSSIRangeFilterUsed() {
		return m_bUseRSSIRangeFilter;
	}

	/**
	 * Use the RSSI Range filter.
	 */
	public void setRSSIRangeFilter(boolean bUseRSSIRangeFilter) {
		// Only the flag changes; the RssiRangeFilter bounds stay as they were.
		this.m_bUseRSSIRangeFilter = bUseRSSIRangeFilter;
	}
}
