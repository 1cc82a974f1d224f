/*
 * Builds the data for the PedirPin detail level: four pin fields and a dynamic-property string.
 * The output is returned as an SDT, or through execute(props) as an entity stored under Gx_Output.
 * On the first call for a given gxid in the Android session, the code adds a property that puts
 * focus on &Pin1. It then marks that gxid in the session so later calls skip the focus. The pin
 * fields are set to empty strings in initialize and are not assigned anywhere else.
 */
package com.zenratro;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IAndroidSession;
import com.artech.base.services.IEntity;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class pedirpin_level_detail extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      SdtPedirPin_Level_DetailSdt[] sdts = new SdtPedirPin_Level_DetailSdt[] {new SdtPedirPin_Level_DetailSdt() };
      // gxid arrives as text and is parsed with GXutil.lval before being narrowed to int.
      execute(props.optStringProperty("PinRet"), (int)GXutil.lval( props.optStringProperty("gxid")), sdts);
      IEntity entity = AndroidContext.ApplicationContext.createEntity("", "PedirPin_Level_Detail", null);
      // The SDT is copied into the entity only when non-null; otherwise Gx_Output receives the
      // empty entity.
      if ( sdts[0]!=null ){
         sdts[0].sdttoentity(entity);
      }
      props.setProperty("Gx_Output", entity);
      return true;
   }

   public pedirpin_level_detail( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(pedirpin_level_detail.class), "" );
   }

   public pedirpin_level_detail( int remoteHandle ,
                                 ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   public SdtPedirPin_Level_DetailSdt executeUdp( String pinRet ,
                                                  int gxid )
   {
      AV5PinRet = pinRet;
      AV16gxid = gxid;
      sdtsOut = new SdtPedirPin_Level_DetailSdt[] {new SdtPedirPin_Level_DetailSdt() };
      initialize();
      privateExecute();
      return sdtsOut[0];

   }

   public void execute( String pinRet ,
                        int gxid ,
                        SdtPedirPin_Level_DetailSdt[] sdts )
   {
      execute_int(pinRet, gxid, sdts);
   }

   private void execute_int( String pinRet ,
                             int gxid ,
                             SdtPedirPin_Level_DetailSdt[] sdts )
   {
      this.AV5PinRet = pinRet;
      this.AV16gxid = gxid;
      this.sdtsOut = sdts;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // The key is "gxid_" followed by gxid formatted with length 8 and no decimals, so each
      // screen instance has its own session flag.
      Gxids = "gxid_"+GXutil.str( AV16gxid, 8, 0) ;
      if ( GXutil.strcmp(Gxwebsession.getValue(Gxids), "") == 0 )
      {
         // Since initialize just cleared Gxdynprop, no separator is added and the entry is the
         // first one.
         Gxdynprop += ((GXutil.strcmp(Gxdynprop, "")==0) ? "" : ", ") + "[\"&Pin1\",\"Setfocus\",\"True\"]" ;
         Gxwebsession.setValue(Gxids, "true");
      }
      outputSdt.setgxTv_SdtPedirPin_Level_DetailSdt_Pin1( AV8Pin1 );
      outputSdt.setgxTv_SdtPedirPin_Level_DetailSdt_Pin2( AV9Pin2 );
      outputSdt.setgxTv_SdtPedirPin_Level_DetailSdt_Pin3( AV10Pin3 );
      outputSdt.setgxTv_SdtPedirPin_Level_DetailSdt_Pin4( AV11Pin4 );
      // The entries are wrapped as a list. On a first call this gives [
      // ["&Pin1","Setfocus","True"] ]; on a later call for the same gxid it gives "[  ]".
      outputSdt.setgxTv_SdtPedirPin_Level_DetailSdt_Gxdynprop( "[ " + Gxdynprop + " ]" );
      // Cleared after use so that a later run on this instance does not repeat earlier entries.
      Gxdynprop = "" ;
      cleanup();
   }

   protected void cleanup( )
   {
      this.sdtsOut[0] = outputSdt;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Gxdynprop and the session handle are reset here on every run, which the first-call check
      // in privateExecute relies on.
      outputSdt = new SdtPedirPin_Level_DetailSdt(remoteHandle, context);
      Gxids = "" ;
      Gxwebsession = AndroidContext.ApplicationContext.getAndroidSession() ;
      Gxdynprop = "" ;
      AV8Pin1 = "" ;
      AV9Pin2 = "" ;
      AV10Pin3 = "" ;
      AV11Pin4 = "" ;
   }

   private int AV16gxid ;
   private SdtPedirPin_Level_DetailSdt[] sdtsOut ;
   private String AV8Pin1 ;
   private String AV9Pin2 ;
   private String AV10Pin3 ;
   private String AV11Pin4 ;
   private String AV5PinRet ;
   private IAndroidSession Gxwebsession ;
   private SdtPedirPin_Level_DetailSdt outputSdt ;
   private String Gxdynprop ;
   private String Gxids ;
}
