// Stand-in for the DEWS app's server, which can't be had here. It does what the app calls, from
// the request, with state in memory and seed employees and contacts from data.json:
// REST under http://127.0.0.1:8080/soldator/ (ApiInterface) and the chat socket (socket.io 2)
// on http://127.0.0.1:3000 (ChatActivity). The app reaches it with its base URL setting
// (SetBaseUrl) at http://127.0.0.1. Start: npm install && npm start
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const express = require('express');
const multer = require('multer');
const socketIo = require('socket.io');

const seed = require('./data.json');
const employees = seed.employees;
const users = {};       // PF number -> { pan, mobileNumber, userEmail, password, confirmed, otp }
const complaints = [];  // { complainId, subject, createDate, status, userId, ..., messages }
let nextComplainId = 1;

const uploadDir = path.join(__dirname, 'uploads');
fs.mkdirSync(uploadDir, { recursive: true });
const upload = multer({ dest: uploadDir });

const findComplaint = (id) => complaints.find((c) => c.complainId === String(id));
const newMessage = (message, userid) => ({ message, isRead: 0, userid, messageId: crypto.randomUUID() });

const app = express();
app.use(express.json());
const api = express.Router();
app.use('/soldator', api);

api.post('/registerUser', (req, res) => {
  const { panId, pf, mobileNumber, userEmail, password } = req.body;
  const employee = employees.find((e) => e.emp_pf_no === pf && e.emp_pan_number === panId);
  const user = users[pf];
  if (!employee || (user && user.password)) return res.json({ status: 0 });
  users[pf] = Object.assign(user || { confirmed: false }, { pan: panId, mobileNumber, userEmail });
  if (password) users[pf].password = password;
  res.json({ status: 1 });
});

api.get('/sendOtp', (req, res) => {
  const user = users[req.query.userId];
  if (!user) return res.json({ status: 0 });
  user.otp = String(crypto.randomInt(100000, 1000000));
  console.log(`OTP for ${req.query.userId}: ${user.otp}`); // stands in for the SMS
  res.json({ status: 1 });
});

api.get('/verifyOtp', (req, res) => {
  const user = users[req.query.userid];
  if (!user || !user.otp || user.otp !== req.query.otp) return res.json({ status: 0 });
  user.confirmed = true;
  delete user.otp;
  res.json({ status: 1 });
});

api.post('/loginclient', (req, res) => {
  const { userId, password } = req.body;
  const user = users[userId];
  if (!user || !user.password || user.password !== password) {
    return res.json({ status: 0, message: 'PF number and password do not match' });
  }
  res.json({ status: 1, isConfirmed: user.confirmed ? 1 : 0, userid: userId });
});

api.post('/getProfile', (req, res) => {
  const employee = employees.find((e) => e.emp_pf_no === req.query.empPfNo);
  if (!employee) return res.json({ status: 0, message: 'No employee with that PF number' });
  res.json({ status: 1, data: [employee] });
});

api.post('/addNewComplain', (req, res) => {
  const { userId, subject, message, typeOfComplain, typeOfDepartment, typeOfSection } = req.body;
  complaints.push({
    complainId: String(nextComplainId++), subject, createDate: new Date().toISOString().slice(0, 10),
    status: 0, userId, typeOfComplain, typeOfDepartment, typeOfSection, messages: [newMessage(message, userId)],
  });
  res.json({ status: 1, message: 'Complaint added' });
});

api.post('/getComplain', (req, res) => {
  const type = Number(req.query.type);
  const data = complaints
    .filter((c) => c.userId === req.query.userId && (type === 0 || c.status === type))
    .map(({ complainId, subject, createDate, status, userId }) => ({ complainId, subject, createDate, status, userId }));
  res.json({ status: 1, data });
});

api.post('/addNewComplainMessage', (req, res) => {
  const complaint = findComplaint(req.body.complainId);
  if (!complaint) return res.json({ status: 0, message: 'No such complaint' });
  complaint.messages.push(newMessage(req.body.message, req.body.userId));
  res.json({ status: 1, message: 'Message added' });
});

api.post('/getComplainMessage', (req, res) => {
  const complaint = findComplaint(req.query.complainId);
  if (!complaint) return res.json({ status: 0, message: 'No such complaint' });
  res.json({ status: 1, data: complaint.messages });
});

api.post('/uploadImageFile', upload.single('file'), (req, res) => {
  if (!req.file) return res.json({ isSuccessfull: false });
  const name = `${req.file.filename}.${req.body.extFile || 'bin'}`;
  fs.renameSync(req.file.path, path.join(uploadDir, name));
  res.json({ isSuccessfull: true, filepath: `uploads/${name}` });
});

api.get('/closeComplainMob', (req, res) => {
  const complaint = findComplaint(req.query.complainId);
  if (complaint) complaint.status = 4; // withdrawn
  res.json({ status: Boolean(complaint) });
});

api.get('/getContact', (req, res) => res.json({ status: 1, data: seed.contacts }));

app.listen(8080, '127.0.0.1', () => console.log('REST on http://127.0.0.1:8080/soldator/'));

// The chat. The app is one client; the office is another, which sends "chatmessageadmin".
const chatServer = require('http').createServer();
const io = socketIo(chatServer);
io.on('connection', (socket) => {
  socket.on('chatmessageclient', (msg) => {
    io.emit(`chatmessage-client${msg.complainId}`, msg);
  });
  socket.on('chatmessageadmin', (msg) => {
    const complaint = findComplaint(msg.complainId);
    if (!complaint) return;
    complaint.messages.push({ message: msg.message, isRead: 0, userid: msg.userId, messageId: msg.messageId });
    io.emit(`chatmessage-admin${msg.complainId}`, msg);
  });
  socket.on('changeReadStatus', (msg) => {
    const complaint = findComplaint(msg.complainId);
    if (!complaint) return;
    complaint.messages.filter((m) => m.userid === msg.userId).forEach((m) => { m.isRead = 1; });
  });
});
chatServer.listen(3000, '127.0.0.1', () => console.log('chat socket on http://127.0.0.1:3000'));
