<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>NetView web application</title></head><body>
<h1>NetView web application</h1>
<p>The console: the portfolio on the left lists your tasks; the work area shows the task you opened. Back returns to the previous page of the task, Close Task closes it, ? shows or hides this help.</p>
</body></html>
