package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.Spring;
import javax.swing.SpringLayout;
import javax.swing.UIManager;

/**
 * This creates the UI for editing the FLCP configuration file.
 */
public class FLCP_PropertiesUI extends JFrame implements Runnable, KeyListener, ActionListener {
   
	private static final String COPYRIGHT =
         "Example Vendor Confidential - OCO Source Materials\n"
        +"5697-ENV \u00A9 Copyright Example Vendor 2009\n"
        +"The source code for this program is not published or otherwise\n"
        +"divested of its trade secrets, irrespective of what has been\n"
        +"deposited with the U.S. Copyright Office.";
    private static String className = FLCP_PropertiesUI.class.getName();
    private static final long serialVersionUID = 1L;
    
    private JFrame window;
    private Container content;
    private SpringLayout layout = new SpringLayout();
    
    private FLCP_Agent myAgent = null;
    private FLCP_UI_FileHandler fileHandler = null;
   
    private JLabel cmdPortLabel;
    private JLabel cmdTimeoutLabel;
    private JLabel secureHostLabel;
    private JLabel serverPrivLabel;
    private JLabel serverKeyPWLabel;
    private JLabel dbConnLabel;
    private JLabel alertConnLabel;
    private JLabel dbUserNameLabel;
    private JLabel alertUserNameLabel;
    private JLabel dbPortLabel;
    private JLabel alertPortLabel;
    private JLabel dbTypeLabel;
    private JLabel dbPasswordLabel;
    private JLabel alertPasswordLabel;
    private FLCP_NumberField cmdPortText;
    private FLCP_NumberField cmdTimeoutText;
    private JTextField serverPrivText;
    private JTextField dbConnText;
    private JTextField alertConnText;
    private JTextField dbUserName;
    private JTextField alertUserName;
    private FLCP_NumberField dbPortText;
    private FLCP_NumberField alertPortText;
    private JPasswordField serverKeyPW;
    private JPasswordField dbPassword;
    private JPasswordField alertPassword;
    private JButton saveButton;
    private JButton reloadButton;
    private JButton defaultsButton;
    private JButton cancelButton;
    
    private String[] comboTypes = {
    		FLCP_MessagesUtil.getString(null, "secure"),
    		FLCP_MessagesUtil.getString(null, "unsecure")
    };
    private JComboBox secureHostCombo;
    
    private static String[] dbTypes = {"DB2", "Oracle", "mysql", "IDS"};
    private JComboBox dbTypeCombo;
    
    private int uiState = FLCP_Constants.VISABLE;
    
    /**
     * The colors are copied out of the look and feel defaults here, while the default look and
     * feel is still active, not the system one set in the constructor.
     */
    private Color editableColor = new Color ( UIManager.getColor ( "TextField.background" ).getRGB() );
    private Color readonlyColor = new Color ( UIManager.getColor ( "TextField.inactiveBackground" ).getRGB() );
    
    public FLCP_PropertiesUI(FLCPLog myLogger, FLCP_Agent agent) {
        String methodName = "FLCP_PropertiesUI";
        FLCPLog.entry(className, methodName);
        
        myAgent = agent;
        
        // Switch the LookAndFeel to the OS LookandFeel
        try {
            // This runs before initComponents so every component is built with the system look and
            // feel. If it fails the default is kept.
            UIManager.setLookAndFeel ( UIManager.getSystemLookAndFeelClassName() );
        } catch ( Exception e ) {
            // Nothing to do
        }

        initComponents();
        
        content.setLayout(layout);
        
        this.addKeyListener(this);
		
		FLCPLog.exit(className, methodName);
	}
    
    private void initComponents() {
    	String methodName = "initComponents";
        FLCPLog.entry(className, methodName);
		
    	window = new JFrame(FLCP_MessagesUtil.getString(null,"windowTitle"));
		content = window.getContentPane();
        
		//Create Buttons
		saveButton = new JButton(FLCP_MessagesUtil.getString(null, "saveButton"));
		reloadButton = new JButton(FLCP_MessagesUtil.getString(null, "reloadButton"));
		defaultsButton = new JButton(FLCP_MessagesUtil.getString(null, "defaultsButton"));
		cancelButton = new JButton(FLCP_MessagesUtil.getString(null, "cancel"));
		
		//Create Combo Boxes
		secureHostCombo =new JComboBox(comboTypes);
		// This frame listens to the combo so that checkValues runs on each selection change. The
		// save button depends on the secure mode.
		secureHostCombo.addActionListener(this);
		
		dbTypeCombo = new JComboBox(dbTypes);
		
		//Create Labels
		cmdPortLabel = new JLabel(FLCP_MessagesUtil.getString(null, "cmdPortLabel")+":");
		cmdTimeoutLabel = new JLabel(FLCP_MessagesUtil.getString(null, "cmdTimeoutLabel")+":");
		secureHostLabel = new JLabel(FLCP_MessagesUtil.getString(null, "secureHostLabel")+":");
		serverPrivLabel = new JLabel(FLCP_MessagesUtil.getString(null, "serverPrivLabel")+":");
		serverKeyPWLabel = new JLabel(FLCP_MessagesUtil.getString(null, "serverKeyPW")+":");
		dbConnLabel = new JLabel(FLCP_MessagesUtil.getString(null, "dbConnLabel")+":");
		alertConnLabel  = new JLabel(FLCP_MessagesUtil.getString(null, "alertConnLabel")+":");
		dbUserNameLabel = new JLabel(FLCP_MessagesUtil.getString(null, "dbUserNameLabel")+":");
		alertUserNameLabel = new JLabel(FLCP_MessagesUtil.getString(null, "alertUserNameLabel")+":");
		dbPortLabel = new JLabel(FLCP_MessagesUtil.getString(null, "dbPortLabel")+":");
		alertPortLabel = new JLabel(FLCP_MessagesUtil.getString(null, "alertPortLabel")+":");
		dbPasswordLabel = new JLabel(FLCP_MessagesUtil.getString(null, "dbPasswordLabel")+":");
		alertPasswordLabel = new JLabel(FLCP_MessagesUtil.getString(null, "alertPasswordLabel")+":");
		dbTypeLabel = new JLabel(FLCP_MessagesUtil.getString(null, "dbTypeLabel")+":");

		//Create Text Fields
		cmdPortText = new FLCP_NumberField(10,5);
		cmdPortText.addKeyListener(this);
		
		cmdTimeoutText = new FLCP_NumberField(10,5);
		cmdTimeoutText.addKeyListener(this);
		
		serverPrivText = new JTextField(45);
		serverPrivText.addKeyListener(this);
		
		serverKeyPW = new JPasswordField(45);
		serverKeyPW.addKeyListener(this);
		
		dbConnText = new JTextField (45);
		dbConnText.addKeyListener(this);
		
		dbPortText = new FLCP_NumberField(10,5);
		dbPortText.addKeyListener(this);
		
		alertConnText = new JTextField (45);
		alertConnText.addKeyListener(this);
		
		alertPortText = new FLCP_NumberField(10,5);
		alertPortText.addKeyListener(this);
		
		dbUserName = new JTextField (45);
		dbUserName.addKeyListener(this);
		
		alertUserName = new JTextField (45);
		alertUserName.addKeyListener(this);
		
		dbPassword = new JPasswordField (45);
		dbPassword.addKeyListener(this);
		
		alertPassword = new JPasswordField (45);
		alertPassword.addKeyListener(this);
        
        FLCPLog.exit(className, methodName);
	}
    
    /**
     * Lays out the components, wires up the listeners and
     * loads the current values from the configuration file.
     */
    public void run() {
    	
    	String methodName = "run";
        FLCPLog.entry(className, methodName);
        
        //Create the Traversal Order for tabbing
        Vector<JComponent> order = new Vector<JComponent>();
        order.add(cmdPortText);
        order.add(cmdTimeoutText);
        order.add(secureHostCombo);
        order.add(serverPrivText);
        order.add(serverKeyPW);
        order.add(dbTypeCombo);
        order.add(dbConnText);
        order.add(dbPortText);
        order.add(alertConnText);
        order.add(alertPortText);
        order.add(dbUserName);
        order.add(dbPassword);
        order.add(alertUserName);
        order.add(alertPassword);      
        order.add(reloadButton);
        order.add(defaultsButton);
        order.add(saveButton);
        order.add(cancelButton);
        // The window becomes its own focus cycle root so the custom policy governs Tab in the
        // whole frame.
        window.setFocusTraversalPolicyProvider(true);
        window.setFocusCycleRoot(true);
        // The policy holds its own copy of the list, so every component added to order after this
        // line has no effect on tabbing.
        TraversalPolicy newPolicy = new TraversalPolicy(order);
        window.setFocusTraversalPolicy(newPolicy);
        
        //Add Labels
        content.add(cmdPortLabel);
		content.add(cmdPortText);
		// Traversal keys are copied from the content pane only for some text fields. The port and
		// password fields for the alert and database entries lines below keep their own keys.
		setTraversalKeys(cmdPortText);
		
		content.add(cmdTimeoutLabel);
		content.add(cmdTimeoutText);
		setTraversalKeys(cmdTimeoutText);
		content.add(secureHostLabel);
		
		content.add(secureHostCombo);
		secureHostCombo.setFocusable(true);
		
		content.add(serverPrivLabel);
		content.add(serverPrivText);
		setTraversalKeys(serverPrivText);
		
		content.add(serverKeyPWLabel);
		content.add(serverKeyPW);
		setTraversalKeys(serverKeyPW);
		
		content.add(dbTypeLabel);
		content.add(dbTypeCombo);
		dbTypeCombo.setFocusable(true);
		
		content.add(dbConnLabel);
		content.add(dbConnText);
		setTraversalKeys(dbConnText);
		
		content.add(dbPortLabel);
		content.add(dbPortText);
		setTraversalKeys(dbPortText);
		
		content.add(alertConnLabel);
		content.add(alertConnText);
		setTraversalKeys(alertConnText);
		
		content.add(alertPortLabel);
		content.add(alertPortText);
		
		content.add(dbUserNameLabel);
		content.add(dbUserName);
		setTraversalKeys(dbUserName);
		
		content.add(dbPasswordLabel);
		content.add(dbPassword);
		
		content.add(alertUserNameLabel);
		content.add(alertUserName);
		setTraversalKeys(alertUserName);
		
		content.add(alertPasswordLabel);
		content.add(alertPassword);
		
		content.add(reloadButton);
		content.add(defaultsButton);
		content.add(saveButton);
		content.add(cancelButton);
		reloadButton.setFocusable(true);
		defaultsButton.setFocusable(true);
		saveButton.setFocusable(true);
		cancelButton.setFocusable(true);
		
		FLCP_UI_Util.center(window);
		// The 28 label and field components are laid out as a grid of 14 rows by 2 columns. This
		// relies on the order of the content.add calls above, so each label must be added right
		// before its field.
		FLCP_UI_Util.setupItems(content, layout, 14, 2, 
				5, Spring.constant(0),
				Spring.constant(0), 0);
		// The four buttons form a single row of 4 placed under the grid. They start at component
		// index 2*14 = 28, just after the label and field pairs.
		FLCP_UI_Util.setupItems(content, layout, 1, 4, 
				5, layout.getConstraints(content).getHeight(),
				layout.getConstraints(content).getWidth(), 2*14);
		FLCP_UI_Util.setAlignment(content, layout, "RIGHT", 14*2, 1, 4, 5);
	
		FLCP_UIListener myListener = new FLCP_UIListener(this);
		
		saveButton.addActionListener(myListener.getSavePropertiesAdapter());
		reloadButton.addActionListener(myListener.getReloadAdapter());
		defaultsButton.addActionListener(myListener.getLoadDefaultsAdapater());
		cancelButton.addActionListener(myListener.getCancelAdapter());
		
	    fileHandler = new FLCP_UI_FileHandler();
	    // The file handler must exist before loadFromFile, which reads from it. The agent is given
	    // the same handler only after it has been filled.
	    loadFromFile();	   
	    if (myAgent !=null){
	    	myAgent.setFileHandler(fileHandler);
	    }
	    window.pack();
		
		//Add a window listener to handle the window close event
		
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// With no agent the frame is the whole program, so closing the window ends the
				// process. With an agent, WINDOW_CLOSING tells the agent the window was closed from the
				// title bar.
				if(myAgent==null){
					System.exit(1);
				}else{
					uiState = FLCP_Constants.WINDOW_CLOSING;
				}
			}
		});
		
		//Add an ActionListener to manage the secureHostCombo
		secureHostCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				//If the secure option is selected then we will enable  
				// the textFields used for secure authentication
				if(secureHostCombo.getSelectedIndex()==0){
					serverPrivText.setEditable(true);
					serverKeyPW.setEditable(true);
					serverPrivText.setBackground(editableColor);
					serverKeyPW.setBackground(editableColor);
			   
					// otherwise, we will disable these fields.
				}else{
					serverPrivText.setEditable(false);
					serverKeyPW.setEditable(false);
					serverPrivText.setBackground(readonlyColor);
					serverKeyPW.setBackground(readonlyColor);
				}
			}
		});

		FLCPLog.exit(className, methodName);
    }
    
  
    private void setTraversalKeys(JComponent comp){
    	//Give the component the same forward and backward
    	//traversal keys as the content pane.
    	comp.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, content.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		comp.setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, content.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		  
    }
    
    /**
     * This class manages the order of the Tab key.
     * Every component must be in the Vector in order to
     * have tab focus.
     */
    public static class TraversalPolicy extends FocusTraversalPolicy {
    	  Vector<JComponent> order;
    	  public TraversalPolicy(Vector<JComponent> order) {
    	    // The Vector is copied, so later changes to the caller's list do not alter the tab
    	    // order.
    	    this.order = new Vector<JComponent>(order.size());
    	    this.order.addAll(order);
    	  }

    	  
    	  public Component getComponentAfter(Container container, Component component) {
    		// A component not in the list gives indexOf of -1, so the step lands on index 0 and
    		// focus goes to the first entry. With an empty list the modulo divides by zero and
    		// throws.
    		int i = (order.indexOf(component) + 1) % order.size();
    	    return order.get(i);
    	  }

    	  
    	  public Component getComponentBefore(Container container, Component component) {
    	    // A component not in the list gives -1 here, which fails the test against 0 and is
    	    // decremented to -2, so get throws rather than wrapping.
    	    int i = order.indexOf(component);
    	    if (i == 0) {
    	      i = order.size()-1;
    	    } else {
    	      i --;
    	    }
    	    return order.get(i);
    	  }

    	  
    	  public Component getDefaultComponent(Container container) {
    	    // The default and first component are both the first entry, so focus starts on the
    	    // command port field.
    	    return order.get(0);
    	  }

    	  
    	  public Component getFirstComponent(Container container) {
    	    return order.get(0);
    	  }

    	  
    	  public Component getLastComponent(Container container) {
    	    return order.lastElement();
    	  }
    	}
    
    /**
     * Reads <code>fileHandler</code> and displays the parameters to the
     * UI.  If there is a problem with the file a message will be
     * displayed containing the issue.
     */
    public void loadFromFile()
    {
    	String methodName = "loadFromFile";
        FLCPLog.entry(className, methodName);
        
    	BitSet errorFields = new BitSet();
    	fileHandler.processProperties(errorFields);
    	// The combo is set before the text fields are filled, so its listener sees the new mode
    	// first. Only the non-secure branch makes the fields read-only. The secure branch relies
    	// on the combo listener to make them editable again.
    	if (fileHandler.getSecureMode()){
    		secureHostCombo.setSelectedIndex(0);
    	}else{
    		secureHostCombo.setSelectedIndex(1);
    		serverPrivText.setEditable(false);
    		serverKeyPW.setEditable(false);
    		serverPrivText.setBackground(readonlyColor);
			serverKeyPW.setBackground(readonlyColor);
    	}
    	cmdPortText.setText(fileHandler.getPortNumber()+"");
    	cmdTimeoutText.setText(fileHandler.getCommandTimeout()+"");
    	serverPrivText.setText(fileHandler.getServerPrivateFile());
    	serverKeyPW.setText(fileHandler.getServerKeyPW());
    	dbConnText.setText(fileHandler.getDatabaseAddress());
    	alertConnText.setText(fileHandler.getAlertAddress());
    	dbUserName.setText(fileHandler.getDBUsername());
    	dbPassword.setText(fileHandler.getDBPW());
    	alertUserName.setText(fileHandler.getAlertUsername());
    	alertPassword.setText(fileHandler.getAlertPW());
    	// The stored database type is used as an index into dbTypes, so it must be between 0 and
    	// 3.
    	dbTypeCombo.setSelectedIndex(fileHandler.getDatabaseType());
    	dbPortText.setText(fileHandler.getDatabasePort()+"");
    	alertPortText.setText(fileHandler.getAlertPort()+"");
    	// This is called on myAgent only when there is one, because run allows a null agent.
    	if (myAgent != null){
    		myAgent.showMessage(errorFields);
    	}
    	// This refreshes the save button after the fields are filled programmatically, because no
    	// key event fires for that.
    	checkValues();
		FLCPLog.exit(className, methodName);
    }
    
    /**
     * Closes the file in <code>fileHandler</code>, reads it again and
     * displays the parameters to the UI. Any exception while
     * loading is ignored.
     */
    public void reloadFromFile(){
    	String methodName = "reloadFromFile";
        FLCPLog.entry(className, methodName);
        // The file is closed first so that loadFromFile reads it again from the start.
        fileHandler.closeFile();
		try {
			loadFromFile();
		} catch (Exception e) {
			// ignored
		}
		FLCPLog.exit(className, methodName);
    }
    
    /**
     * Validates the configuration parameters contained in
     * all UI elements.  If there are no errors, these values
     * are stored in the physical configuration file and the
     * window is closed.  If the configuration parameters
     * were invalid, an error message will be displayed and the
     * file is not saved.
     */
    public void saveProperties() {
    	
    	String methodName = "saveProperties";
        FLCPLog.entry(className, methodName);
        
        String KeyPW = new String(serverKeyPW.getPassword());
        fileHandler.setServerKeyPW(KeyPW);
        
        // Windows file names come back as C:\path;
        // store them as C:/path
        String tempServerPrivFile = serverPrivText.getText();
        // Backslashes are turned into forward slashes. For example, C:\keys\srv.pem is stored as
        // C:/keys/srv.pem.
        tempServerPrivFile = tempServerPrivFile.replace("\\", "/");
        fileHandler.setServerPrivateFile(tempServerPrivFile);
        
        fileHandler.setAlertAddress(alertConnText.getText());  
        // The number fields can only reach this point non-empty, because checkValues keeps save
        // disabled otherwise.
        fileHandler.setCommandTimeout(Integer.parseInt(cmdTimeoutText.getText()));
        fileHandler.setPortNumber(Integer.parseInt(cmdPortText.getText()));
        fileHandler.setDatabaseAddress(dbConnText.getText());
        fileHandler.setDatabaseType(dbTypeCombo.getSelectedIndex());
        fileHandler.setDatabasePort(Integer.parseInt(dbPortText.getText()));
        fileHandler.setDBUsername(dbUserName.getText());
        String dbPass = new String(dbPassword.getPassword());
        fileHandler.setDBPW(dbPass);
        fileHandler.setAlertUsername(alertUserName.getText());
        fileHandler.setAlertPort(Integer.parseInt(alertPortText.getText()));
        String alertPass = new String(alertPassword.getPassword());
        fileHandler.setAlertPW(alertPass);
        
        int temp = secureHostCombo.getSelectedIndex();
       
        // Index 0 of comboTypes is the secure entry, whatever its localized text.
        if (temp == 0){
        	fileHandler.setSecureMode(true);
        }
        else {
        	fileHandler.setSecureMode(false);
        }
        
		try {		
			//Validate file and display error message if needed.
			BitSet errorFields = new BitSet();
			
			fileHandler.validateProperties(errorFields);
	        // The file is written and the window closed only when validation flags no field.
	        // OK_PUSHED tells the agent the values were saved.
	        if(errorFields.isEmpty()){
	        	fileHandler.saveProperties();
	        	closeWindow(FLCP_Constants.OK_PUSHED);
	        }else if (myAgent != null){
	        	myAgent.showMessage(errorFields);
	        }
		} catch (IOException e) {
			FLCPLog.exception(className, methodName, e);
			showMessage(FLCP_MessagesUtil.getStringLog(null,"FLCP074E"));
		} 
		FLCPLog.exit(className, methodName);
    }
    
    /**
     * Sets all properties to their default values.
     */
    public void loadDefaults()
    {
    	String methodName = "loadDefaults";
        FLCPLog.entry(className, methodName);
        // Setting index 1 (unsecure) also fires the combo listener. The read-only updates below
        // repeat it so the fields are correct even if the index does not change.
        secureHostCombo.setSelectedIndex(1);
		serverPrivText.setEditable(false);
		serverKeyPW.setEditable(false);
		serverPrivText.setBackground(readonlyColor);
		serverKeyPW.setBackground(readonlyColor);
		fileHandler.setSecureMode(false);
		cmdPortText.setText(FLCP_Constants.cmdserver_port);
		fileHandler.setPortNumber(Integer.parseInt(FLCP_Constants.cmdserver_port));
		cmdTimeoutText.setText(FLCP_Constants.command_timeout);
		fileHandler.setCommandTimeout(Integer.parseInt(FLCP_Constants.command_timeout));
		dbPortText.setText(FLCP_Constants.dbPortStr);
		fileHandler.setDatabasePort(Integer.parseInt(FLCP_Constants.dbPortStr));
		alertPortText.setText(FLCP_Constants.alertPortStr);
		fileHandler.setAlertPort(Integer.parseInt(FLCP_Constants.alertPortStr));
		serverPrivText.setText("");
		fileHandler.setServerPrivateFile("");
		dbConnText.setText(FLCP_Agent.getMyAgentName());
		fileHandler.setDatabaseAddress(FLCP_Agent.getMyAgentName());
		alertConnText.setText(FLCP_Agent.getMyAgentName());
		fileHandler.setAlertAddress(FLCP_Agent.getMyAgentName());
		// Index 2 is "mysql" in dbTypes, which matches the default database port 3306.
		dbTypeCombo.setSelectedIndex(Integer.parseInt(FLCP_Constants.dbTypeStr));
		fileHandler.setDatabaseType(Integer.parseInt(FLCP_Constants.dbTypeStr));
		serverKeyPW.setText("");
		fileHandler.setServerKeyPW("");
		
		// The defaults leave the user names and passwords as they are, so save may stay disabled
		// until those are filled in.
		checkValues();
		FLCPLog.exit(className, methodName);
    }
    
    /**
     * Closes the configuration window without saving any changes
     * made to the parameters in the UI or physical file.
     */
    public void cancel(){
    	String methodName = "cancel";
        FLCPLog.entry(className, methodName);
    	// CANCEL_PUSHED means the window was cancelled without saving.
    	closeWindow(FLCP_Constants.CANCEL_PUSHED);
    	FLCPLog.exit(className, methodName);
    }
    
    public void closeWindow(int closeKey)
	{
		String methodName = "closeWindow";
        FLCPLog.entry(className, methodName);    
        
        // The file is closed on every close path, save or cancel, before the window is hidden.
        fileHandler.closeFile();
		window.setVisible(false);
		
		if(myAgent==null){
			// No agent: exit the process
			System.exit(1);
		}else{
			// Let the agent pick up the close state
			uiState = closeKey;
		}
		FLCPLog.exit(className, methodName);    
	}
	
	/**
	 * Shows the configuration UI on the screen.
	 */
	public void showUI()
	{	
		String methodName = "showUI";
        FLCPLog.entry(className, methodName);        
		window.setVisible(true);   
		// VISABLE marks the UI as active again each time it is shown.
		uiState = FLCP_Constants.VISABLE;
		FLCPLog.exit(className, methodName);  
	}

	/**
	 * Return state of this UI.  While the UI is active the
	 * state is VISABLE; otherwise this UI is no longer running
	 * and the state tells how it was closed.
	 *
	 * @return	UI Execution State
	 */
	public int getUIState(){
		return uiState;
	}
	
	/**
	* showMessage
	* This method will display a message
	* in its own dialog box. This is used to
	* display error messages to the user.
	* @param message	The String to be displayed to the user.  No message formatting
	* 					is performed by this method.
	*/
	public void showMessage(String message){     
		JOptionPane.showMessageDialog( 
		this, 
		message,
		FLCP_MessagesUtil.getString(null,"windowTitle"),
		JOptionPane.ERROR_MESSAGE ) ;
		
	}
	
	/**
	 * This is intentionally empty. Checks happen on key release, after the field text has changed.
	 */
	public void keyPressed(KeyEvent e){
		//direct all keyevents to the keyReleased event
		//so we can check the new state of the component after
		//a KeyCode has been handled.
	}
	
	public void keyReleased(KeyEvent e){
		checkValues();
	}
	
	/**
	 * Save is enabled only when all required fields are non-empty. The private file and key
	 * password count only while index 0 (secure) is selected.
	 */
	private void checkValues(){
		// enable the save button only if all required fields
		// have entries.
		
		if(
		cmdPortText.getText().length()!=0          &&
		cmdTimeoutText.getText().length()!=0       &&
		dbConnText.getText().length()!=0           &&
		alertConnText.getText().length()!=0        &&
		dbUserName.getText().length()!=0           &&
		dbPassword.getPassword().length!=0         &&
		alertUserName.getText().length()!=0        &&
		alertPassword.getPassword().length!=0      &&
		dbPortText.getText().length()!=0           &&
		alertPortText.getText().length()!=0 		&&
		//only evaluate the next check if we are in "Secure Mode"
		(secureHostCombo.getSelectedIndex()!=0 || (
			serverPrivText.getText().length()!=0      &&
			new String(serverKeyPW.getPassword()).length() != 0
		))
		){
			saveButton.setEnabled(true);
		}else{
			saveButton.setEnabled(false);
		}
	}

	public void keyTyped(KeyEvent e) {
		//direct all keyevents to the keyReleased event
		//so we can check the new state of the component after
		//a KeyCode has been handled.
	}

	/**
	 * This handles secureHostCombo changes: switching modes changes which fields are required.
	 */
	public void actionPerformed(ActionEvent e) {
		checkValues();
	}
}
