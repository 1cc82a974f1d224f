/*
 * Holds one operator record of a numeric code, a name and a pin, and moves it between a platform
 * entity (sdttoentity, entitytosdt), XML (readxml, writexml) and JSON properties (tojson).
 * initialize empties the strings and raises the null flag, and every setter lowers it again.
 * readxml writes the fields directly, so it leaves that flag as it was. readxml and
 * getnumericvalue share formatError: getnumericvalue sets it when the code text is not numeric,
 * and readxml then reports failure as a negative count of loop passes.
 */
package com.zenratro;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtSDT_Operario  extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtSDT_Operario( )
	{
		this(  new ModelContext(SdtSDT_Operario.class));
	}

	public SdtSDT_Operario( ModelContext context )
	{
		super( context,"SdtSDT_Operario");
	}

	public SdtSDT_Operario( int remoteHandle ,
		ModelContext context )
	{
		super( remoteHandle , context, "SdtSDT_Operario");
	}

	private static HashMap mapper = new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void sdttoentity(IEntity ent)
	{
		// The code is formatted five wide with no decimals and then trimmed, so 42 becomes "   42"
		// and then "42"; entitytosdt parses it back with lval.
		ent.setProperty("Codigo", GXutil.trim( GXutil.str( gxTv_SdtSDT_Operario_Codigo, 5, 0)));
		ent.setProperty("Nombre", GXutil.trim( gxTv_SdtSDT_Operario_Nombre));
		ent.setProperty("Pin", GXutil.trim( gxTv_SdtSDT_Operario_Pin));
	}

	public void entitytosdt(IEntity ent)
	{
		// Each value goes through a setter, so loading from an entity also clears the null flag;
		// the parsed long is narrowed to int.
		setgxTv_SdtSDT_Operario_Codigo((int)(GXutil.lval( ent.optStringProperty("Codigo"))));
		setgxTv_SdtSDT_Operario_Nombre(ent.optStringProperty("Nombre"));
		setgxTv_SdtSDT_Operario_Pin(ent.optStringProperty("Pin"));
	}

	@SuppressWarnings("unchecked")
	public short readxml( com.genexus.xml.XMLReader oReader ,
		String sName )
	{
		short GXSoapError = 1;
		formatError = false ;
		sTagName = oReader.getName();
		// When the reader reports a simple element, no children are read and 1 is returned with
		// the fields untouched.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0 ;
			// Loops until the reader is back on a node named like the opening tag that is not of
			// type 1, or a read returns 0 or less. The three checks below are not exclusive: after
			// Codigo is read the reader has advanced, so Nombre and then Pin can be taken in the
			// same pass when they follow in that order.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = 0 ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "Codigo") )
				{
					gxTv_SdtSDT_Operario_Codigo = (int)(getnumericvalue(oReader.getValue()));
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = 1 ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Nombre") )
				{
					gxTv_SdtSDT_Operario_Nombre = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = 1 ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Pin") )
				{
					gxTv_SdtSDT_Operario_Pin = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = 1 ;
					}
					GXSoapError = oReader.read();
				}
				// An element matching none of the names is skipped with one read and still counts
				// as read correctly.
				if ( ! readElement )
				{
					readOk = 1 ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// On failure the returned code is the pass count negated, so a non-numeric Codigo
				// in the first pass returns -1 and ends the loop; formatError stays set until the
				// next readxml call.
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-( 1)) ;
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
		String sName ,
		String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
		String sName ,
		String sNamespace ,
		boolean sIncludeState )
	{
		// Empty arguments fall back to the element name SDT_Operario and the namespace ZenraTro.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "SDT_Operario";
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "ZenraTro";
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses xmlns on the root. The 10-character prefix is then
		// stripped, so "[*:nosend]ZenraTro" becomes "ZenraTro" and no child gets an xmlns
		// attribute.
		if (GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0)
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right(sNamespace, GXutil.len( sNamespace)-10) ;
		}
		oWriter.writeElement("Codigo", GXutil.trim( GXutil.str( gxTv_SdtSDT_Operario_Codigo, 5, 0)));
		// Children repeat the ZenraTro namespace only when the enclosing one differs.
		if (GXutil.strcmp(sNamespace, "ZenraTro") != 0)
		{
			oWriter.writeAttribute("xmlns", "ZenraTro");
		}
		oWriter.writeElement("Nombre", gxTv_SdtSDT_Operario_Nombre);
		if (GXutil.strcmp(sNamespace, "ZenraTro") != 0)
		{
			oWriter.writeAttribute("xmlns", "ZenraTro");
		}
		oWriter.writeElement("Pin", gxTv_SdtSDT_Operario_Pin);
		if (GXutil.strcmp(sNamespace, "ZenraTro") != 0)
		{
			oWriter.writeAttribute("xmlns", "ZenraTro");
		}
		oWriter.writeEndElement();
	}

	public long getnumericvalue( String value )
	{
		// Only flags the text; lval still converts it, and readxml turns the flag into an error at
		// the end of the pass.
		if ( GXutil.notNumeric(value) )
		{
			formatError = true ;
		}
		return GXutil.lval( value);
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
	}

	/**
	 * Both flags are ignored, so all three members are always written.
	 */
	public void tojson( boolean includeState ,
		boolean includeNonInitialized )
	{
		AddObjectProperty("Codigo", gxTv_SdtSDT_Operario_Codigo, false, false);
		AddObjectProperty("Nombre", gxTv_SdtSDT_Operario_Nombre, false, false);
		AddObjectProperty("Pin", gxTv_SdtSDT_Operario_Pin, false, false);
		return;
	}

	public int getgxTv_SdtSDT_Operario_Codigo( )
	{
		return gxTv_SdtSDT_Operario_Codigo ;
	}

	public void setgxTv_SdtSDT_Operario_Codigo( int value )
	{
		// Any setter marks the record as holding data, so isNull then returns 0.
		sdtIsNull = 0 ;
		gxTv_SdtSDT_Operario_Codigo = value ;
	}

	public String getgxTv_SdtSDT_Operario_Nombre( )
	{
		return gxTv_SdtSDT_Operario_Nombre ;
	}

	public void setgxTv_SdtSDT_Operario_Nombre( String value )
	{
		sdtIsNull = 0 ;
		gxTv_SdtSDT_Operario_Nombre = value ;
	}

	public String getgxTv_SdtSDT_Operario_Pin( )
	{
		return gxTv_SdtSDT_Operario_Pin ;
	}

	public void setgxTv_SdtSDT_Operario_Pin( String value )
	{
		sdtIsNull = 0 ;
		gxTv_SdtSDT_Operario_Pin = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		// Codigo is not touched here, so it keeps 0 on a fresh object or its earlier value on a
		// reused one.
		sdtIsNull = 1 ;
		gxTv_SdtSDT_Operario_Nombre = "" ;
		gxTv_SdtSDT_Operario_Pin = "" ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtSDT_Operario Clone( )
	{
		return (SdtSDT_Operario)(clone());
	}

	protected short readOk ;
	protected boolean readElement ;
	protected boolean formatError ;
	/**
	 * Name of the element readxml started on; the loop ends when the reader comes back to it, and
	 * error messages quote it.
	 */
	protected String sTagName ;
	protected short nOutParmCount ;
	protected byte sdtIsNull ;
	protected int gxTv_SdtSDT_Operario_Codigo ;
	protected String gxTv_SdtSDT_Operario_Nombre ;
	protected String gxTv_SdtSDT_Operario_Pin ;
}
