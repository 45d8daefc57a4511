<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>CNM1257E</title></head><body>
<h1>CNM1257E</h1>
<p>You are not authorized to the requested function. Ask your NetView administrator for access.</p>
</body></html>
