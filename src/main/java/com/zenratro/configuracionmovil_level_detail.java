/*
 * Builds the detail data for the ConfiguracionMovil level and returns it to the platform as an
 * entity. The props entry point parses gxid, runs the procedure with a one-slot array, copies the
 * resulting SDT into a new ConfiguracionMovil_Level_Detail entity and stores that entity as
 * Gx_Output. Each run creates a fresh output SDT in initialize and fills its Operario member from
 * the operario field. cleanup then writes the SDT back into the caller's array.
 */
package com.zenratro;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class configuracionmovil_level_detail extends GXProcedure implements IGxProcedure
{
	@Override
	public boolean execute(IPropertiesObject props) {
		SdtConfiguracionMovil_Level_DetailSdt sdtValue = null;
		
		
		sdtValue =  new SdtConfiguracionMovil_Level_DetailSdt();
		// This one-element array is an out parameter. cleanup overwrites slot 0 with the new SDT,
		// so sdtValue is read back from it after the call and not from this placeholder.
		SdtConfiguracionMovil_Level_DetailSdt[] dsdt = {sdtValue};
		execute((int)(GXutil.lval(props.optStringProperty("gxid"))),dsdt);
		sdtValue = dsdt[0];
		
		IEntity ent;
		ent = AndroidContext.ApplicationContext.createEntity("", "ConfiguracionMovil_Level_Detail", null);
		
		// The entity is stored even if no SDT came back, so Gx_Output is always set.
		if (sdtValue != null){
			sdtValue.sdttoentity(ent);
		}
		
		props.setProperty("Gx_Output", ent);
		
		return true;
	}

   public configuracionmovil_level_detail( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( configuracionmovil_level_detail.class ), "" );
   }

   public configuracionmovil_level_detail( int remoteHandle ,
                                           ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public SdtConfiguracionMovil_Level_DetailSdt executeUdp( int gxid )
   {
      // The array passed here is discarded; the result is read from outputSdt, which cleanup has
      // set by then.
      execute(gxid, new SdtConfiguracionMovil_Level_DetailSdt[] {new SdtConfiguracionMovil_Level_DetailSdt()});
      return outputSdt;
   }

   public void execute( int gxid ,
                        SdtConfiguracionMovil_Level_DetailSdt[] sdts )
   {
      execute_int(gxid, sdts);
   }

   private void execute_int( int gxid ,
                             SdtConfiguracionMovil_Level_DetailSdt[] sdts )
   {
      this.gxid = gxid;
      this.sdtsOut = sdts;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      outputSdt.setgxTv_SdtConfiguracionMovil_Level_DetailSdt_Operario(operario );
      cleanup();
   }

   protected void cleanup( )
   {
      // Writes the result into slot 0 of the caller's array, replacing the placeholder the caller
      // put there.
      this.sdtsOut[0] = outputSdt;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      outputSdt = new SdtConfiguracionMovil_Level_DetailSdt(remoteHandle, context);
   }

   private int gxid ;
   private int operario ;
   private SdtConfiguracionMovil_Level_DetailSdt outputSdt ;
   private SdtConfiguracionMovil_Level_DetailSdt[] sdtsOut ;
}
