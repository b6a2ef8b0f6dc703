/*
 * CORBA user exception carrying one reason string; its exception message holds a repository ID,
 * and EntryAlreadyExistsHelper moves it across the wire.
 */
package com.gallatix.keystore.isis;

public final class EntryAlreadyExists extends org.omg.CORBA.UserException
{
  private static final long serialVersionUID = 1L;

  /**
   * Starts as an empty string, so an exception built without a reason still has one to marshal.
   */
  public String reason = "";

  public EntryAlreadyExists ()
  {
    super(EntryAlreadyExistsHelper.id());
  } // ctor

  /**
   * The first argument becomes the exception message, and EntryAlreadyExistsHelper.read passes in
   * the repository ID it read.
   */
  public EntryAlreadyExists (String _reason, String reason)
  {
    super(_reason);
    this.reason = reason;
  } // ctor

  public EntryAlreadyExists (String reason)
  {
    super(EntryAlreadyExistsHelper.id());
    this.reason = reason;
  } // ctor

  public String toString()
  {
    StringBuffer _ret = new StringBuffer("struct com.gallatix.keystore.isis.EntryAlreadyExists {");
    _ret.append	("\n"); 
  	_ret.append	("java.lang.String reason=");
  	_ret.append	(reason); 			
    _ret.append("\n");
    _ret.append("}");
    return _ret.toString();
  }
  
	public  boolean equals(java.lang.Object o) 
	{
		if(this == o) return  true; 
		if(o == null) return  false; 
		if (o instanceof com.gallatix.keystore.isis.EntryAlreadyExists) 
		{
			com.gallatix.keystore.isis.EntryAlreadyExists obj = (com.gallatix.keystore.isis.EntryAlreadyExists)o; 
			boolean res =  true; 
			// Compares only reason, treating two nulls as equal; the exception message plays no
			// part.
			res = ((this.reason == obj.reason)||((this.reason != null) && ((obj.reason != null) && (this.reason.equals (obj.reason))))); 
			
			return  res;
		}// end of if 
		else return  false; 
	}// end of equals 

} // class EntryAlreadyExists
