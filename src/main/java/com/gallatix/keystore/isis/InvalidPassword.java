/*
 * CORBA user exception holding one reason string, with the repository ID kept as the exception
 * message and InvalidPasswordHelper doing the marshalling.
 */
package com.gallatix.keystore.isis;

public final class InvalidPassword extends org.omg.CORBA.UserException
{
  private static final long serialVersionUID = 1L;

  /**
   * Empty by default, so the no-argument form still has a string to send.
   */
  public String reason = "";

  public InvalidPassword ()
  {
    super(InvalidPasswordHelper.id());
  } // ctor

  /**
   * Takes the message first and the reason second; InvalidPasswordHelper.read fills the message
   * with the ID it decoded.
   */
  public InvalidPassword (String _reason, String reason)
  {
    super(_reason);
    this.reason = reason;
  } // ctor

  public InvalidPassword (String reason)
  {
    super(InvalidPasswordHelper.id());
    this.reason = reason;
  } // ctor

  public String toString()
  {
    StringBuffer _ret = new StringBuffer("struct com.gallatix.keystore.isis.InvalidPassword {");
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
		if (o instanceof com.gallatix.keystore.isis.InvalidPassword) 
		{
			com.gallatix.keystore.isis.InvalidPassword obj = (com.gallatix.keystore.isis.InvalidPassword)o; 
			boolean res =  true; 
			// Equality rests on reason alone, with null matching null; the message is ignored.
			res = ((this.reason == obj.reason)||((this.reason != null) && ((obj.reason != null) && (this.reason.equals (obj.reason))))); 
			
			return  res;
		}// end of if 
		else return  false; 
	}// end of equals 

} // class InvalidPassword
