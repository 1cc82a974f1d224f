/*
 * Holds the PIN screen's five text values and copies them onto an entity. Callers fill the fields
 * through the setters and then call sdttoentity, which writes each field under its own property
 * name. A field that was never set is passed on as null.
 */
package com.zenratro;

import com.artech.base.services.IEntity;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

/**
 * Data of the PIN screen: the four PIN fields and the screen's dynamic properties, written to an
 * entity under the same names.
 */
public final  class SdtPedirPin_Level_DetailSdt  extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * The no-argument form builds its own ModelContext from this class, while the other form takes
	 * the caller's handle and context.
	 */
	public SdtPedirPin_Level_DetailSdt( )
	{
		super( new ModelContext(SdtPedirPin_Level_DetailSdt.class), "SdtPedirPin_Level_DetailSdt");
	}

	public SdtPedirPin_Level_DetailSdt( int remoteHandle ,
		ModelContext context )
	{
		super( remoteHandle , context, "SdtPedirPin_Level_DetailSdt");
	}

	public void sdttoentity(IEntity ent)
	{
		// Each PIN value goes out as it is, with no trimming or number formatting, unlike the
		// numeric Operario of the configuration screen.
		ent.setProperty("Pin1", gxTv_SdtPedirPin_Level_DetailSdt_Pin1);
		ent.setProperty("Pin2", gxTv_SdtPedirPin_Level_DetailSdt_Pin2);
		ent.setProperty("Pin3", gxTv_SdtPedirPin_Level_DetailSdt_Pin3);
		ent.setProperty("Pin4", gxTv_SdtPedirPin_Level_DetailSdt_Pin4);
		// Gxdynprop carries the screen's dynamic property commands as text; ScreenDataTest shows
		// it holding a list such as a Setfocus on &Pin1.
		ent.setProperty("Gxdynprop", gxTv_SdtPedirPin_Level_DetailSdt_Gxdynprop);
	}

	public void setgxTv_SdtPedirPin_Level_DetailSdt_Pin1( String value )
	{
		gxTv_SdtPedirPin_Level_DetailSdt_Pin1 = value ;
	}

	public void setgxTv_SdtPedirPin_Level_DetailSdt_Pin2( String value )
	{
		gxTv_SdtPedirPin_Level_DetailSdt_Pin2 = value ;
	}

	public void setgxTv_SdtPedirPin_Level_DetailSdt_Pin3( String value )
	{
		gxTv_SdtPedirPin_Level_DetailSdt_Pin3 = value ;
	}

	public void setgxTv_SdtPedirPin_Level_DetailSdt_Pin4( String value )
	{
		gxTv_SdtPedirPin_Level_DetailSdt_Pin4 = value ;
	}

	public void setgxTv_SdtPedirPin_Level_DetailSdt_Gxdynprop( String value )
	{
		gxTv_SdtPedirPin_Level_DetailSdt_Gxdynprop = value ;
	}

	protected String gxTv_SdtPedirPin_Level_DetailSdt_Pin1 ;
	protected String gxTv_SdtPedirPin_Level_DetailSdt_Pin2 ;
	protected String gxTv_SdtPedirPin_Level_DetailSdt_Pin3 ;
	protected String gxTv_SdtPedirPin_Level_DetailSdt_Pin4 ;
	protected String gxTv_SdtPedirPin_Level_DetailSdt_Gxdynprop ;
}
