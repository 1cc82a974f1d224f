package com.zenratro;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

/**
 * Data of the mobile configuration screen: the operator number, written to an entity as Operario.
 */
public final  class SdtConfiguracionMovil_Level_DetailSdt  extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtConfiguracionMovil_Level_DetailSdt( )
	{
		super( new ModelContext(SdtConfiguracionMovil_Level_DetailSdt.class), "SdtConfiguracionMovil_Level_DetailSdt");
	}

	public SdtConfiguracionMovil_Level_DetailSdt( int remoteHandle ,
		ModelContext context )
	{
		super( remoteHandle , context, "SdtConfiguracionMovil_Level_DetailSdt");
	}

	public void sdttoentity(IEntity ent)
	{
		// Operario is written as trimmed text, so 42 becomes "42".
		ent.setProperty("Operario", GXutil.trim( GXutil.str( gxTv_SdtConfiguracionMovil_Level_DetailSdt_Operario, 5, 0)));
	}

	public void setgxTv_SdtConfiguracionMovil_Level_DetailSdt_Operario( int value )
	{
		gxTv_SdtConfiguracionMovil_Level_DetailSdt_Operario = value ;
	}

	protected int gxTv_SdtConfiguracionMovil_Level_DetailSdt_Operario ;
}
