/*
 * Computes the path of the Java launcher under the installer's JAVA_DOT_HOME directory and stores
 * it in the installer variable MSM_NM_JAVA_RUNTIME during install, logging JVM and OS properties
 * along the way. The installer calls install with its proxy, and the os.name property picks
 * between java.exe and java. Uninstall does nothing, and the two status methods return fixed log
 * lines.
 */
package com.syrerio.msmnmip.install.base;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MsmNmIPinstall extends CustomCodeAction {
    private static final String COPYRIGHT =
        "Example Corp Confidential - OCO Source Materials\n" +
        "5697-ENV © Copyright Example Corp. 2009\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    private static final String CLASS_NAME = "MsmNmIPinstall";
    private static final Class CLASS = MsmNmIPinstall.class;
    
    /**
     * One static logger named "ia" is shared by every instance and receives all trace and INFO
     * output here.
     */
    private static Logger traceLogger = Logger.getLogger("ia");

   //This method is called when the installer proxy should run the install.
    public void install(InstallerProxy ip)
        throws com.zerog.ia.api.pub.InstallException {
        boolean windows_platform = false;
        String  msm_nm_java_runtime = "";
        String  os_name = System.getProperty("os.name");
        
        // Case-sensitive substring test, so an os.name such as "Windows 10" sets the flag, while
        // any name lacking "indows" takes the non-Windows path.
        if( os_name.indexOf("indows") > -1 )
          windows_platform = true;

        final String methodName = "install";
        traceLogger.entering(this.getClass().getName(), methodName, ip);
        traceLogger.log(Level.INFO,"Custom Code Install Method Begin.");
        traceLogger.log(Level.INFO,"os.name = " + os_name);
        traceLogger.log(Level.INFO,"java.version = " + System.getProperty("java.version"));
        traceLogger.log(Level.INFO,"os.arch = " + System.getProperty("os.arch") + '\n');
        traceLogger.log(Level.INFO,"os.version = " + System.getProperty("os.version"));
        traceLogger.log(Level.INFO,"JAVA_DOT_HOME = " + ip.substitute("$JAVA_DOT_HOME$"));

        if(windows_platform)
        {
          // The proxy resolves variables written as $NAME$; with JAVA_DOT_HOME "C:\jdk" this gives
          // "C:\jdk\jre\bin\java.exe".
          msm_nm_java_runtime = ip.substitute("$JAVA_DOT_HOME$") + File.separator + "jre" + File.separator + "bin" + File.separator + "java.exe";
        }
        else
        {
          msm_nm_java_runtime = ip.substitute("$JAVA_DOT_HOME$") + File.separator + "jre" + File.separator + "bin" + File.separator + "java";
        }

        traceLogger.log(Level.INFO,"windows_platform = " + windows_platform);
        traceLogger.log(Level.INFO,"msm_nm_java_runtime = " + msm_nm_java_runtime);
        // Trimming drops leading or trailing whitespace carried in from the substituted home
        // directory before the path is stored.
        ip.setVariable("MSM_NM_JAVA_RUNTIME", msm_nm_java_runtime.trim());
        // Reads the variable back through substitute, so the log shows the value as the installer
        // will resolve it.
        traceLogger.log(Level.INFO,"MSM_NM_JAVA_RUNTIME = " + ip.substitute("$MSM_NM_JAVA_RUNTIME$"));
        traceLogger.log(Level.INFO,"Custom Code Install Method End.");
        traceLogger.exiting(this.getClass().getName(), methodName, ip);
    }

    //This method is called when the installer proxy should run the uninstall.
    public void uninstall(UninstallerProxy up)
        throws com.zerog.ia.api.pub.InstallException {
    }

    //The Log will contain the string returned by this method.
    public String getInstallStatusMessage() {
        return "INFO: Begin CustomCodeAction install method MsmNmIPinstall";
    }

    //The Log will contain the string returned by this method.
    public String getUninstallStatusMessage() {
        return "INFO: Begin CustomCodeAction uninstall method MsmNmIPinstall";
    }
}
