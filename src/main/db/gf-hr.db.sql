-- Asset gf-hr.db of GfDatabaseHr (Room version 2).
-- category_hr / msgs_hr: the tables AppDaoHr reads (entities CategoryModelHr, MessageModelHr).
CREATE TABLE `category_hr` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_hr` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Hr reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_hr
-- whose updates go to msgs_hr. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_hr`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_hr` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_hr VALUES(1, 'Ljubavne poruke', 'Love Messages');
INSERT INTO category_hr VALUES(2, 'Dobro jutro', 'Good Morning Messages');
INSERT INTO category_hr VALUES(3, 'Nedostaješ mi', 'Miss You Messages');
INSERT INTO msgs_hr VALUES(1, 'Volim te više nego što riječi mogu reći.', 0, 1);
INSERT INTO msgs_hr VALUES(2, 'Ti si cijeli moj svijet.', 0, 1);
INSERT INTO msgs_hr VALUES(3, 'Svaki trenutak s tobom je dar.', 0, 1);
INSERT INTO msgs_hr VALUES(4, 'Moje srce zauvijek pripada tebi.', 0, 1);
INSERT INTO msgs_hr VALUES(5, 'Dobro jutro, ljubavi! Ugodan ti dan.', 0, 2);
INSERT INTO msgs_hr VALUES(6, 'Probudi se, sunce moje. Mislim na tebe.', 0, 2);
INSERT INTO msgs_hr VALUES(7, 'Jako mi nedostaješ.', 0, 3);
INSERT INTO msgs_hr VALUES(8, 'Svaki dan bez tebe je dug.', 0, 3);
PRAGMA user_version = 2;
