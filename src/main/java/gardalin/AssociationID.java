package gardalin;

/**
 * Contains application information such as the link ID to assist the monitoring
 * engine in tracking how applications are performing. The known caller types
 * are listed in {@link Caller}.
 */
public interface AssociationID {
    
    /**
     * Known caller types run from 0 to 23 with no gaps, 24 to 199 are unassigned, and user-defined
     * types start at 200. The strict implementation accepts only 0 to 23 and 200 to 255, so adding
     * a type after JMS means widening that range check as well.
     */
    public interface Caller {
        /**
         * The ID that represents any application.
         */
        public static final int ANY = 0;
        
        public static final int GPS = 1;
        
        public static final int ARM = 2;

        public static final int WSA = 3;
        
        public static final int CTG = 4;

        public static final int MQ = 5;

        public static final int SOA = 6;

        public static final int WR = 7;

        public static final int CICS = 8;
        
        public static final int IMS = 9;
        
        public static final int WMB = 10;
        
        public static final int DB2 = 11;
        
        public static final int COM = 12;
        
        public static final int IMSCONNECT = 13;
        
        public static final int TUXEDO = 14;
        
        public static final int OPM = 15;
        
        public static final int DOTNET = 16;
        
        public static final int CAT = 17;
        
        public static final int WRM = 18;
        
        public static final int IIS = 19;
        
        public static final int DP = 20;
        
        public static final int SOAP = 21;
        
        public static final int IIOP = 22;
        
        /**
         * JMS is the highest known type, and the strict check uses it as the upper bound of the
         * known range.
         */
        public static final int JMS = 23;

        /**
         * Start of the user defined caller types.
         */
        public static final int USER = 200;
    }
    
    /**
     * Gets the caller ID.
     * @return caller ID
     */
    public int getCallerID();

    /**
     * Sets the caller ID.
     *  See {@link Caller} for a list of known ids.
     * @param callerID caller ID
     * @throws IllegalArgumentException if invalid caller ID
     */
    public void setCallerID(int callerID) throws IllegalArgumentException;
    
    /**
     * Get the link ID as a String, decoded using UTF-8.
     * <p>If linkID has not been set, this method returns null
     * <p>
     * @return link id
     */
    public String getLinkID();
    
    /**
     * Get the link ID as an array of bytes.
     * If linkID has not been set, this will return null
     * @return the link ID bytes
     */
    public byte[] getLinkIDBytes();
    
    /**
     * Sets the link ID as a String.
     * It is encoded using UTF-8 before being stored.
     * A null value clears the link ID.
     * @param linkID the link ID
     * @throws IllegalArgumentException if the encoded linkID is longer than 255 bytes
     */
    public void setLinkID(String linkID) throws IllegalArgumentException;

    /**
     * Sets the link ID as an array of bytes.
     * If it has a length > 255, an IllegalArgumentException will be thrown
     * @param linkID byte array containing the content for the link ID
     * @throws IllegalArgumentException if linkID.length > 255
     */
    public void setLinkID(byte[] linkID) throws IllegalArgumentException;

    /**
     * Map of stitch ids.
     * @return map of stitchIDs
     */
    public ValidatingMap getStitchIDs();
    
}
