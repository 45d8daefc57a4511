package com.syrerio.nv390.webacc.servlets;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.util.LinkedList;
import java.util.Vector;

/**
 * <p>
 * Title:            TaskNavigationObject
 * </p>
 * <p>
 * Description:      Keeps the history of the pages shown in a task.
 * </p>
 */

public class TaskNavigationObject implements RASITraceEvent {

  public static final String COPYRIGHT =
    "Example Corp Confidential - OCO Source Materials\n" +
    "5697-ENV (C) Copyright Example Corp. 2002, 2005\n" +
    "The source code for this program is not published or otherwise\n" +
    "divested of its trade secrets, irrespective of what has been\n" +
    "deposited with the U.S. Copyright Office.";

  public static final String CLASSNAME = TaskNavigationObject.class.getName();

  public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWServlets");

  // ras key strings
  private static final String RASTaskNavigationObject = "TaskNavigationObject(HttpSession)";


  //***************************************
  // Protected Class Global Data Members
  //***************************************
  protected String taskID_ = null ;
  /**
   * Page IDs in order shown, oldest first; the last element is the current page.
   */
  protected LinkedList history_ ;


  //***************************************
  // Constructors
  //***************************************
  public TaskNavigationObject(String taskID) {
    if(trcLogger.isLoggable(32L))
      trcLogger.trace(32L, CLASSNAME, RASTaskNavigationObject, ": The constructor.");
    if(trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, RASTaskNavigationObject);

    taskID_ = taskID;

    history_ = new LinkedList();

    if(trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, RASTaskNavigationObject);
  }

  //***************************************
  // Other Methods
  //***************************************

  /**
   * Add a page to the history, unless it is already the last page.
   *
   */
  public void addPage(String page) {
    if(history_.size() == 0) {
      history_.add(page);
    }
    else {
      // Only a repeat of the last page is dropped, ignoring case. Given [a,b], adding "B" changes
      // nothing, while adding "a" gives [a,b,a].
      if(!(page.equalsIgnoreCase((String)history_.getLast()))) {
        history_.add(page);
      }
    }
  }

  /**
   * Remove the last page.
   *
   */
  public void removeCurrentPage() {
    // Throws NoSuchElementException if the history is empty.
    history_.removeLast();
  }

  /**
   * Get the task ID.
   *
   * @return String
   */
  public String getTaskID() {
    return taskID_;
  }

  /**
   * Get the vector containing history of pages.
   *
   * @return Vector
   */
  public Vector getHistory() {
    // A new Vector each call; changes to it do not reach the history.
    return new Vector(history_);
  }

  /**
   * Get the last page (the current page).
   *
   * @return String
   */
  public String getLastPage() {
    // Throws NoSuchElementException if the history is empty.
    return (String)history_.getLast();
  }
}
