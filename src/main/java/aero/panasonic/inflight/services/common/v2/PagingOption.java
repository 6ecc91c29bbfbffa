package aero.panasonic.inflight.services.common.v2;

/** 
 * Paging options: start offset, page size and direction.
 */
public class PagingOption {
	/**
	 * Direction in which the paging is performed
	 */
	public enum Direction {
		/**
		 * toString gives the lowercase name, which fromString maps back by upper-casing it.
		 */
		START("start"), END("end"), UNDEFINED("undefined");

	    private final String name;       

	    private Direction(String name) {
	        this.name = name;
	    }

	    /**
	     * Matching ignores case, e.g. "End" gives END. Unknown text throws
	     * IllegalArgumentException, and null throws NullPointerException.
	     */
	    public static Direction fromString(final String text) throws IllegalArgumentException {
	        return Direction.valueOf( text.toUpperCase() );
	    }

	    /**
		 * Return the name of the enum
		 * @return	Name of the direction
		 */
	    @Override
	    public final String toString(){
	    	return name;
	    }
	}
	
	/** Start Offset of the page*/
	private int startOffset;
	/** Size of the page*/
	private int pageSize;
	/** Direction in which the paging is to be performed*/
	private Direction direction;
	
	/**
	 * Constructor to instantiate PagingOption
	 * 
	 * @param startOffset	Start offset of the page
	 * @param pageSize		Size of the page
	 * @param direction		Direction in which the paging is to be performed
	 */
	public PagingOption(int startOffset, int pageSize, Direction direction) {
		Direction defaultDirection = Direction.START;
		// Offset and size are stored without range checks; negative or zero values pass through
		// unchanged.
		this.startOffset = startOffset;
		this.pageSize = pageSize;
		this.direction = direction;
	}
	
	/**
	 * Constructor to instantiate PagingOption
	 * 
	 * @param startOffset	Start offset of the page
	 * @param pageSize		Size of the page
	 */
	public PagingOption(int startOffset, int pageSize) {
		// Direction is left null, not START or UNDEFINED, so getDirection can return null.
		this(startOffset,pageSize, null);
	}
	
	/**
	 * Getter method to return the start offset of the page
	 */
	public int getStartOffset(){
		return startOffset;
	}
	
	/**
	 * Getter method to return the page size
	 */
	public int getPageSize() {
		return pageSize;
	}
	
	/**
	 * Getter method to return the direction of the page
	 */
	public Direction getDirection() {
		return direction;
	}
	
	/**
	 * Setter method to set the start offset of the page
	 * @param startOffset 	Start offset of the page to set
	 */
	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}
	
	/**
	 * Setter method to set the page size
	 * @param pageSize 	Page size 
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Setter method to set the direction of the page
	 * @param direction Direction of the page
	 */
	public void setDirection(Direction direction) {
		this.direction = direction;
	}
}
