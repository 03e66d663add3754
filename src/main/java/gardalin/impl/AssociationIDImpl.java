package gardalin.impl;

import java.io.UnsupportedEncodingException;

import gardalin.AssociationID;
import gardalin.ValidatingMap;

/**
 * This class contains application information 
 * such as link_ID in order 
 * to allow the TTAPI to track how applications are performing
 */
public class AssociationIDImpl implements AssociationID {

    //link id field
    private byte[] m_LinkID = null;
    
    //stitch ids
    private ValidatingMap m_StitchIDs = new ValidatingHashMap();
    
    //application caller type
    private int m_CallerID = Caller.ANY;

    //flag to indicate if we restrict the caller type to the known ranges
    private boolean m_Strict;    
    
    /**
     * Constructs an instance that is 
     * strict about the known caller type range
     */
    public AssociationIDImpl () {
        // Strict by default, so only the known types and the user range up to 255 are accepted.
        this(true);
    }

    /**
     * Constructs an instance specifying whether
     * setting caller types are strict or not
     * @param isStrict
     */
    public AssociationIDImpl (boolean isStrict) {
        this.m_Strict = isStrict;
    }
    
    /** 
     * Gets the caller ID.
     * @return caller ID
     */
    public int getCallerID() {
        return m_CallerID;		
    }

    /**
     * Sets the caller ID.
     *  See {@link Caller} for a list of known ids.
     * @param callerID caller ID
     */
    public void setCallerID(int callerID) throws IllegalArgumentException{
        // Negative IDs are rejected in both modes. A non-strict instance accepts any non-negative
        // value, including 24 to 199 and anything above 255.
        if (callerID < 0) {
            throw new IllegalArgumentException("caller < 0");
        }
        
        if (m_Strict == true) {
	        // For example, 23 passes, 24 to 199 fail, and 200 passes.
	        if (callerID > Caller.JMS && callerID < Caller.USER) {
	            throw new IllegalArgumentException("Invalid caller type (" +  callerID + ")");
	        }
	        if (callerID > 255) {
	            //above the largest allowed caller type
	            throw new IllegalArgumentException("Invalid caller type (" +  callerID + ")");
	        }
        }
        // This is reached only after the checks, so a rejected call leaves the previous caller ID
        // in place.
        m_CallerID = callerID;
    }

    /**
     * Get the link ID as a String, decoded using UTF-8.
     * <p>If linkID has not been set, this method returns null
     * <p>
     * @return link id
     */
    public String getLinkID() {
        // An unset link ID is reported as null rather than decoded.
        if (m_LinkID == null){
            return null;
        }
        try {
            return new String(m_LinkID, "UTF-8");
        } catch (UnsupportedEncodingException uee){
            return null;
        }
    }

    /**Get the link ID as an array of bytes.
     * If linkID has not been set, this will return null
     * @return the link ID bytes
     */
    public byte[] getLinkIDBytes(){
        return m_LinkID;
    }
    
    /**
     * Sets the link ID as a String.
     * It is encoded using UTF-8 before being stored.
     * A null value clears the link ID.
     * @param linkID the link ID
     */
    public void setLinkID(String linkID) throws IllegalArgumentException{
        // A null argument clears the ID, so a later getLinkID or getLinkIDBytes returns null.
        if (linkID == null) {
            this.m_LinkID = null;
            return;
        }
        
    	byte[] content;
		try {
			content = linkID.getBytes("UTF-8");
	        // The limit counts UTF-8 bytes, not characters. For example, 100 characters that each
	        // take 3 bytes encode to 300 bytes and are rejected.
	        if (content.length > 255) {
	            throw new IllegalArgumentException("id.length > 255");
	        }
	        // The value is stored only after the length check passes, so an oversize value keeps
	        // the old link ID.
	        this.m_LinkID = content;
		} catch (UnsupportedEncodingException e) {
		}
    }

    /**
     * Sets the link ID as an array of bytes.
     * If it has a length > 255, an IllegalArgumentException will be thrown
     * @param linkID byte array containing the content for the link ID
     */
    public void setLinkID(byte[] linkID) throws IllegalArgumentException{
        // Null skips the length check and clears the ID, as the String overload does. A 255-byte
        // array is accepted and a 256-byte array is rejected.
        if (linkID != null && linkID.length > 255){
            throw new IllegalArgumentException("id.length > 255");
        }
        this.m_LinkID = linkID;
    }

    /**
     * Map of stitch ids.
     * @return map of stitchIDs
     */
    public ValidatingMap getStitchIDs() {
        // This returns the map held by this instance, so changes made through it change this
        // instance's stitch IDs.
        return m_StitchIDs;		
    }
    
    /**
     * @return the copyright notice
     */
    public static String getCopyright(){
        return "Licensed Materials - Property of Acme Systems\n" +
                "5724-S79 (C) Copyright Acme Systems 2008. All Rights Reserved.\n" +
                "US Government Users Restricted Rights - Use, duplication or " +
                "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    }

}
