<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>CNM1256E</title></head><body>
<h1>CNM1256E</h1>
<p>The function is not supported: the address names no task of the web application. Choose a task from the portfolio.</p>
</body></html>
