/*
 * Carries one certificate as an opaque byte array that CertificateX509Helper marshals over CORBA,
 * and adds a readable dump and content-based equality.
 */
package com.gallatix.keystore.isis;

public final class CertificateX509 implements org.omg.CORBA.portable.IDLEntity
{
  private static final long serialVersionUID = 1L;

  public byte[] encoded = null;

  public CertificateX509 ()
  {
  } // ctor

  public String toString()
  {
    StringBuffer _ret = new StringBuffer("struct com.gallatix.keystore.isis.CertificateX509 {");
    _ret.append	("\n"); 
  	_ret.append	("byte[] encoded=");
  	// Bytes print as signed decimals joined by commas, so the bytes 0x01 and 0xFE give {1,-2}, and
  	// a null array prints as {null}.
  	_ret.append	("{"); 	if(encoded !=null)
  	{ 		
  		for(int $counter =0; $counter < encoded.length; $counter++) 
  		{ 			
  			 _ret.append (encoded[$counter]); 			if($counter < ((encoded.length) -1)) 
  			 { 				
	   			_ret.append (","); 				
			} 		
  		} 	
  	} 
  	
  	else 
  	{ 		_ret.append (encoded); 	} 
  	
  	_ret.append ("}"); 
  	_ret.append	("\n"); 
    _ret.append("}");
    return _ret.toString();
  }
  
	public  boolean equals(java.lang.Object o) 
	{
		if(this == o) return  true; 
		if(o == null) return  false; 
		if (o instanceof com.gallatix.keystore.isis.CertificateX509) 
		{
			com.gallatix.keystore.isis.CertificateX509 obj = (com.gallatix.keystore.isis.CertificateX509)o; 
			boolean res =  true; 
			// Passes when both sides refer to the same array, two nulls included, or when both are
			// non-null with equal length. One null side fails at once, and only after the length
			// check does Arrays.equals compare the bytes.
			res = ((this.encoded == obj.encoded)||((this.encoded != null) && ((obj.encoded != null) && (this.encoded.length == obj.encoded.length)))); 
			
			if(res) res = java.util.Arrays.equals (this.encoded, obj.encoded); 
			else return  false; 

			return  res;
		}// end of if 
		else return  false; 
	}// end of equals 

  	public CertificateX509 (byte[] encoded)
  	{
  		this.encoded=encoded;
  			} // ctor


} // class CertificateX509
